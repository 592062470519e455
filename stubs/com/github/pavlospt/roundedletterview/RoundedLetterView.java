/*
 * Stand-in for com.github.pavlospt:roundedletterview RoundedLetterView (not served by any
 * registry here): a filled circle in the background colour with a short title (a name's first
 * letters) centred on it in white.
 */
package com.github.pavlospt.roundedletterview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class RoundedLetterView extends View {

    public String titleText = "";
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedLetterView(Context context) {
        this(context, null);
    }

    public RoundedLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        invalidate();
    }

    public void setTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    /** Colours the circle, not the view's rectangle. */
    @Override
    public void setBackgroundColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        textPaint.setTextSize(radius * 0.8f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(titleText, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
