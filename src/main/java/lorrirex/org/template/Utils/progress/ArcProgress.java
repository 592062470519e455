/*
 * Draws the whole 270 degree arc in unfinishedColor, then the finished part over it in
 * finishedColor. Both sit in the largest square at the top left of the view, with the progress
 * number and a percent sign centred in that square. setProgress caps the value at max and redraws.
 * Stroke width and text size are given in dp and turned into pixels with the screen density.
 */
package lorrirex.org.template.Utils.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yoozcar.app.R;

/**
 * Open ring (a 270 degree arc, gap at the bottom) filled in proportion to progress out of max, with
 * the percentage written in the middle.
 */
public class ArcProgress extends View {

    public static final float ARC_ANGLE = 270f;

    public int progress = 0;
    /**
     * progress is drawn as a share of this value.
     */
    public int max = 100;
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    public int finishedColor;
    public int unfinishedColor;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        finishedColor = getResources().getColor(R.color.arc_finished);
        unfinishedColor = getResources().getColor(R.color.arc_unfinished);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(4 * density);
        textPaint.setColor(finishedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setProgress(int progress) {
        // Values over max are cut to max, so 150 becomes 100; values below zero are kept as given.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the arc's path, so half its width is kept in from each edge;
        // otherwise the ring would be clipped.
        float inset = arcPaint.getStrokeWidth() / 2;
        // The ring fits the smaller dimension, so a view that is not square shows it at the top
        // left.
        float side = Math.min(getWidth(), getHeight());
        arcBounds.set(inset, inset, side - inset, side - inset);
        // The arc starts at the lower left and runs clockwise round the top.
        float startAngle = 270 - ARC_ANGLE / 2f;
        // Example: progress 40 of 100 gives 270 × 40 / 100 = 108 degrees, starting from 270 − 135
        // = 135 degrees.
        float finishedSweep = ARC_ANGLE * progress / max;

        arcPaint.setColor(unfinishedColor);
        // The full track is drawn first so the finished arc lies over it; the reverse order would
        // hide the progress.
        canvas.drawArc(arcBounds, startAngle, ARC_ANGLE, false, arcPaint);
        arcPaint.setColor(finishedColor);
        canvas.drawArc(arcBounds, startAngle, finishedSweep, false, arcPaint);

        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text's vertical middle meets the centre.
        float baseline = arcBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", arcBounds.centerX(), baseline, textPaint);
    }
}
