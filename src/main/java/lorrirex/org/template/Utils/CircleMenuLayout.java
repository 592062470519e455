package lorrirex.org.template.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.widget.CircleMenuClickListener;

/**
 * Round menu: the first child sits in the middle and opens or closes the menu when clicked; the
 * other children are spread evenly on a circle around it and show only while the menu is open.
 */
public class CircleMenuLayout extends ViewGroup {

    public boolean open = false;

    public CircleMenuLayout(Context context) {
        super(context);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0)
            getChildAt(0).setOnClickListener(new CircleMenuClickListener(this));
        applyState();
    }

    /**
     * A click on the middle child: toggles the menu.
     */
    public void handleClick() {
        open = !open;
        applyState();
    }

    public final void applyState() {
        for (int i = 1; i < getChildCount(); i++)
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;
        int items = getChildCount() - 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = centerX;
            int y = centerY;
            if (i > 0) {
                // The ring keeps each item inside the layout; the first item is at the top.
                int radius = Math.min(r - l, b - t) / 2 - Math.max(w, h) / 2;
                double angle = 2 * Math.PI * (i - 1) / items - Math.PI / 2;
                x = centerX + (int) Math.round(radius * Math.cos(angle));
                y = centerY + (int) Math.round(radius * Math.sin(angle));
            }
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        }
    }
}
