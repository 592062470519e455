/*
 * Stand-in for net.steamcrafted:materialiconlib 1.1.5 MaterialDrawableBuilder (not served by any
 * registry here). It carries the IconValue names the app uses and draws each icon as a plain
 * placeholder glyph: the initials of the icon's name in the icon's colour.
 */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class MaterialDrawableBuilder {

    /**
     * The icons the app names. The materialIcon XML attribute (res/values/stubs_attrs.xml) holds
     * their ordinals, so a new value goes into both lists at the same place.
     */
    public enum IconValue {
        ALARM_CHECK,
        ARROW_DOWN,
        ARROW_UP,
        CALL_MADE,
        CALL_RECEIVED,
        CHECK,
        CHECK_ALL,
        CHECK_CIRCLE,
        CHECKBOX_MARKED_CIRCLE_OUTLINE,
        CHEVRON_DOUBLE_DOWN,
        CHEVRON_DOUBLE_UP,
        CIRCLE,
        CLIPBOARD_ALERT,
        CLIPBOARD_CHECK_OUTLINE,
        CLOCK_FAST,
        CLOCK_START,
        CLOSE_CIRCLE,
        MENU_DOWN,
        PLUS,
        REFRESH,
        SHARE_VARIANT,
        HEART
    }

    public final Context context;
    public IconValue icon;
    public int color = Color.BLACK;
    public int sizePx;

    public MaterialDrawableBuilder(Context context) {
        this.context = context;
        // 24dp is the size of a material icon.
        this.sizePx = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(IconValue icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public MaterialDrawableBuilder setSizePx(int sizePx) {
        this.sizePx = sizePx;
        return this;
    }

    public Drawable build() {
        return new GlyphDrawable(shortName(icon), color, sizePx);
    }

    /** First letters of the first two words of the name: CHECK_ALL gives "CA", PLUS gives "P". */
    public static String shortName(IconValue icon) {
        String[] words = icon.name().split("_");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length && i < 2; i++)
            sb.append(words[i].charAt(0));
        return sb.toString();
    }

    /** Draws the glyph text centred in its bounds, as large as the bounds allow. */
    public static class GlyphDrawable extends Drawable {
        public final String text;
        public final int size;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public GlyphDrawable(String text, int color, int size) {
            this.text = text;
            this.size = size;
            paint.setColor(color);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            int side = Math.min(b.width(), b.height());
            paint.setTextSize(side * (text.length() > 1 ? 0.55f : 0.8f));
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = b.exactCenterY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, b.exactCenterX(), baseline, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
