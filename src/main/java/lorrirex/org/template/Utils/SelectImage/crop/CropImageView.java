package lorrirex.org.template.Utils.SelectImage.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows an image fitted into the view with a crop frame over it. Dragging inside the frame moves
 * it; dragging outside it grows or shrinks it around its centre, keeping aspectX:aspectY when both
 * are set. The frame never leaves the image.
 */
public class CropImageView extends View {

    /**
     * Smallest frame side, in view pixels, so the frame stays graspable.
     */
    public static final float MIN_SIDE = 48;

    public Bitmap bitmap;
    public int aspectX;
    public int aspectY;
    /**
     * Where the image is drawn, and the frame, both in view coordinates.
     */
    public final RectF imageRect = new RectF();
    public final RectF cropRect = new RectF();
    public boolean moving;
    public float lastX;
    public float lastY;
    public final Paint shadePaint = new Paint();
    public final Paint framePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(150, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
    }

    public void setImage(Bitmap bitmap, int aspectX, int aspectY) {
        this.bitmap = bitmap;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        cropRect.setEmpty();
        requestLayout();
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /**
     * Fits the image into the view and starts with the largest centred frame of the right shape.
     */
    public void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        imageRect.set(left, top, left + width, top + height);

        float frameWidth = width;
        float frameHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            frameHeight = frameWidth * aspectY / aspectX;
            if (frameHeight > height) {
                frameHeight = height;
                frameWidth = frameHeight * aspectX / aspectY;
            }
        }
        cropRect.set(imageRect.centerX() - frameWidth / 2, imageRect.centerY() - frameHeight / 2,
                imageRect.centerX() + frameWidth / 2, imageRect.centerY() + frameHeight / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        if (cropRect.isEmpty()) {
            layoutImage();
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // darken what falls outside the frame
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moving = cropRect.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    moveFrame(x - lastX, y - lastY);
                } else {
                    resizeFrame(x, y);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /**
     * The touch point becomes a corner of the frame, mirrored around the frame's centre.
     */
    public void resizeFrame(float x, float y) {
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // the largest half sizes that keep the frame on the image
        float maxHalfWidth = Math.min(centerX - imageRect.left, imageRect.right - centerX);
        float maxHalfHeight = Math.min(centerY - imageRect.top, imageRect.bottom - centerY);
        float halfWidth = Math.max(MIN_SIDE / 2, Math.min(Math.abs(x - centerX), maxHalfWidth));
        float halfHeight = Math.max(MIN_SIDE / 2, Math.min(Math.abs(y - centerY), maxHalfHeight));
        if (aspectX > 0 && aspectY > 0) {
            halfHeight = halfWidth * aspectY / aspectX;
            if (halfHeight > maxHalfHeight) {
                halfHeight = maxHalfHeight;
                halfWidth = halfHeight * aspectX / aspectY;
            }
        }
        cropRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /**
     * The frame in the pixels of the shown bitmap.
     */
    public Rect getCropRect() {
        if (cropRect.isEmpty()) {
            layoutImage();
        }
        float scale = bitmap.getWidth() / imageRect.width();
        Rect rect = new Rect(Math.round((cropRect.left - imageRect.left) * scale),
                Math.round((cropRect.top - imageRect.top) * scale),
                Math.round((cropRect.right - imageRect.left) * scale),
                Math.round((cropRect.bottom - imageRect.top) * scale));
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }
}
