/*
 * Stand-in for net.igenius:customcheckbox 1.3 CustomCheckBox (not served by any registry here):
 * a round check box, stroked when unchecked and filled with a tick when checked, that grows the
 * fill in over `duration` ms when the change is animated. Colours and sizes come from the
 * CustomCheckBox XML attributes (res/values/stubs_attrs.xml).
 */
package net.igenius.customcheckbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.yoozcar.app.R;

/**
 * Draws a round box in three layers: a filled circle with a stroked rim, then a checked fill that
 * grows with progress from 0 to 1, then a tick once progress reaches 1. A tap toggles the box
 * through ToggleClick. setChecked either animates progress with a ValueAnimator or sets it at
 * once, and it tells the listener only when the checked state actually changes.
 */
public class CustomCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomCheckBox checkBox, boolean isChecked);
    }

    public boolean checked;
    /** 0 shows the unchecked look, 1 the checked one; values between are the animation. */
    public float progress;
    public int colorChecked;
    public int colorTick;
    public int colorUnchecked;
    public int colorUncheckedStroke;
    public int duration;
    public boolean smallTick;
    public float strokeWidth;
    public OnCheckedChangeListener listener;
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path tick = new Path();

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCheckBox);
        colorChecked = a.getColor(R.styleable.CustomCheckBox_color_checked, Color.parseColor("#FB4846"));
        colorTick = a.getColor(R.styleable.CustomCheckBox_color_tick, Color.WHITE);
        colorUnchecked = a.getColor(R.styleable.CustomCheckBox_color_unchecked, Color.WHITE);
        colorUncheckedStroke = a.getColor(R.styleable.CustomCheckBox_color_unchecked_stroke, Color.parseColor("#DFDFDF"));
        duration = a.getInt(R.styleable.CustomCheckBox_duration, 300);
        smallTick = a.getBoolean(R.styleable.CustomCheckBox_small_tick, false);
        strokeWidth = a.getDimension(R.styleable.CustomCheckBox_stroke_width, 2 * getResources().getDisplayMetrics().density);
        a.recycle();
        setOnClickListener(new ToggleClick());
    }

    /** A tap toggles the box with animation, until the owner sets its own click listener. */
    public static class ToggleClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            CustomCheckBox box = (CustomCheckBox) v;
            box.setChecked(!box.isChecked(), true);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked, boolean animate) {
        if (animator != null)
            animator.cancel();
        boolean changed = this.checked != checked;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animate && changed) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(duration);
            animator.addUpdateListener(new ProgressUpdate(this));
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        if (changed && listener != null)
            listener.onCheckedChanged(this, checked);
    }

    public static class ProgressUpdate implements ValueAnimator.AnimatorUpdateListener {
        public final CustomCheckBox box;

        public ProgressUpdate(CustomCheckBox box) {
            this.box = box;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            box.progress = (Float) animation.getAnimatedValue();
            box.invalidate();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorUnchecked);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(colorUncheckedStroke);
        canvas.drawCircle(cx, cy, radius, paint);
        if (progress <= 0)
            return;
        // The checked fill grows out from the centre, and the tick shows once it has.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorChecked);
        canvas.drawCircle(cx, cy, (radius + strokeWidth / 2) * progress, paint);
        if (progress < 1)
            return;
        float s = radius * (smallTick ? 0.4f : 0.55f);
        tick.reset();
        tick.moveTo(cx - s, cy);
        tick.lineTo(cx - s / 3, cy + s * 2 / 3);
        tick.lineTo(cx + s, cy - s / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(strokeWidth, radius / 6));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(colorTick);
        canvas.drawPath(tick, paint);
    }
}
