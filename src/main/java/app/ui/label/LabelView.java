/*
 * Reads a label's size, text, colors, text size, visibility and gravity from styled XML
 * attributes, with defaults given in dp where a size is involved. It also prepares a fill paint, a
 * stroke paint, a path and a rect for later drawing. The dp defaults depend on the context's
 * display density, so the context must be stored before any attribute is read.
 */
package app.ui.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.yoozcar.app.R;

/**
 * Holds label settings read from R.styleable.LabelView, plus paint, path and rect objects created
 * once per instance.
 */
public class LabelView {

    public float                cornerX;
    public float                cornerY;
    public float                offsetX;
    public float                offsetY;
    public int                  rotation;
    public Context context;
    public int                  width           = 0;
    public int                  height          = 0;
    public String               text;
    public int                  backgroundColor = 0;
    public int                  textSize        = 0;
    public int                  textColor;
    public boolean              visible;
    public int                  gravity;
    public Paint                strokePaint;
    public Path                 path;
    public Paint                fillPaint;
    public Rect                 bounds;

    public LabelView(Context context, AttributeSet attrs, int defAttrStyle) {
        // Must be set before the reads below, because dpToPx uses it to compute the dp defaults.
        this.context = context;
        // The indexes below follow the R.styleable.LabelView array order, so reordering that array
        // changes which value each lookup reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView, defAttrStyle, 0);

        // Defaults follow the current density: at density 2.0 the 40dp width default becomes 80px
        // and the 20dp height becomes 40px.
        width = a.getDimensionPixelSize(1, dpToPx(40));
        height = a.getDimensionPixelSize(2, dpToPx(20));

        text = a.getString(4);
        backgroundColor = a.getColor(0, 0x9F27CDC0);
        textColor = a.getColor(5, 0xFFFFFFFF);
        textSize = a.getDimensionPixelSize(6, dpToPx(14));
        visible = a.getBoolean(7, true);
        gravity = a.getInteger(3, 1);

        // Returns the TypedArray for reuse, so every attribute read has to happen before this
        // call.
        a.recycle();

        // The fill paint keeps Paint's default FILL style; only the stroke paint is switched to
        // STROKE below.
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.SQUARE);

        // 设置描边画笔
        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);

        path = new Path();
        path.reset();

        bounds = new Rect();
    }

    /**
     * Adds 0.5 before truncating, so positive results round to the nearest pixel: 15dp at density
     * 1.5 gives 22.5 + 0.5 = 23px.
     */
    public final int dpToPx(float dps) {
        return (int) (dps * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Inverse of dpToPx with the same rounding: 45px at density 1.5 gives 30 + 0.5, truncated to
     * 30dp.
     */
    public final int pxToDp(float pixs) {
        return (int) (pixs / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
