/*
 * Stand-in for com.baoyz.pullrefreshlayout:library 1.2.0 PullRefreshLayout (not served by any
 * registry here): a FrameLayout around one scrolling child. Dragging down while that child is
 * at its top, far enough, starts a refresh: the spinner shows and the listener's onRefresh runs.
 * The owner ends it with setRefreshing(false).
 */
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public final ProgressBar spinner;
    public final int touchSlop;
    /** Drag distance, in pixels, that starts a refresh. */
    public final int triggerDistance;
    public OnRefreshListener listener;
    public boolean refreshing;
    public boolean dragging;
    public float downY;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = Math.round(64 * density);
        int size = Math.round(36 * density);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = Math.round(8 * density);
        addView(spinner, lp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML child is added after the spinner; the spinner must draw over it.
        bringChildToFront(spinner);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /** The scrolling child: the one view that is not the spinner. */
    public View content() {
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) != spinner)
                return getChildAt(i);
        return null;
    }

    public boolean canPull() {
        View content = content();
        return isEnabled() && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop)
                    dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop)
                    dragging = true;
                if (dragging && content != null)
                    // The content follows the finger at half speed, as far as twice the trigger.
                    content.setTranslationY(Math.max(0, Math.min(ev.getY() - downY, 2 * triggerDistance)) / 2);
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && ev.getY() - downY >= triggerDistance;
                dragging = false;
                if (content != null)
                    content.setTranslationY(0);
                if (pulled) {
                    setRefreshing(true);
                    if (listener != null)
                        listener.onRefresh();
                }
                return true;
        }
        return false;
    }
}
