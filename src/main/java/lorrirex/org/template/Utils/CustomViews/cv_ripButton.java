package lorrirex.org.template.Utils.CustomViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.yoozcar.app.R;

/**
 * Button with the ripple of the app theme and the Persian font. Like the other cv_* views it takes
 * its text from the cvs title (index 17), its colour from cvs color (3) and its text colour from
 * cvs textColor (4).
 */
public class cv_ripButton extends AppCompatButton {

    public cv_ripButton(Context context) {
        super(context);
        initViews(context, null);
    }

    public cv_ripButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public cv_ripButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf"));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.cvs, 0, 0);
        if (ta.hasValue(17))
            setText(ta.getString(17));
        if (ta.hasValue(3))
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ta.getColor(3, 0)));
        if (ta.hasValue(4))
            setTextColor(ta.getColor(4, 0));
        ta.recycle();
    }
}
