package lorrirex.org.template.Utils.LableImage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.label.LabelView;

/**
 * Image that draws a diagonal ribbon with a text across one corner, over the picture (InfoCallDialog
 * loads the shop's picture into it). The ribbon's settings come from the LabelView attributes
 * (label_*).
 */
public class Lable_Normal extends ImageView {

    public LabelView label;

    public Lable_Normal(Context context) {
        this(context, null, 0);
    }

    public Lable_Normal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lable_Normal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        label = new LabelView(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setLabelText(String text) {
        label.text = text;
        invalidate();
    }

    public void setLabelVisual(boolean visible) {
        label.visible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!label.visible || label.text == null)
            return;
        int w = getWidth();
        int h = getHeight();
        boolean right = label.gravity == 2 || label.gravity == 4;
        boolean bottom = label.gravity == 3 || label.gravity == 4;
        // The ribbon runs from `distance` to `distance + band` along both edges of the corner, so
        // its width across is label.height.
        float d = label.width;
        float band = (float) (label.height * Math.sqrt(2));

        label.path.reset();
        label.path.moveTo(cornerX(0, right, w), cornerY(d, bottom, h));
        label.path.lineTo(cornerX(d, right, w), cornerY(0, bottom, h));
        label.path.lineTo(cornerX(d + band, right, w), cornerY(0, bottom, h));
        label.path.lineTo(cornerX(0, right, w), cornerY(d + band, bottom, h));
        label.path.close();
        label.fillPaint.setStyle(Paint.Style.FILL);
        label.fillPaint.setColor(label.backgroundColor);
        canvas.drawPath(label.path, label.fillPaint);

        // The text sits in the middle of the ribbon, turned along it.
        float mid = (d + band / 2) / 2;
        label.cornerX = cornerX(mid, right, w);
        label.cornerY = cornerY(mid, bottom, h);
        label.rotation = right == bottom ? -45 : 45;
        label.strokePaint.setStyle(Paint.Style.FILL);
        label.strokePaint.setColor(label.textColor);
        label.strokePaint.setTextSize(label.textSize);
        label.strokePaint.setTextAlign(Paint.Align.CENTER);
        label.strokePaint.getTextBounds(label.text, 0, label.text.length(), label.bounds);
        canvas.save();
        canvas.rotate(label.rotation, label.cornerX, label.cornerY);
        canvas.drawText(label.text, label.cornerX, label.cornerY + label.bounds.height() / 2f, label.strokePaint);
        canvas.restore();
    }

    public final float cornerX(float x, boolean right, int width) {
        return right ? width - x : x;
    }

    public final float cornerY(float y, boolean bottom, int height) {
        return bottom ? height - y : y;
    }
}
