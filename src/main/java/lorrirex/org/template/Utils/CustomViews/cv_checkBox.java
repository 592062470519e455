/*
 * A LinearLayout that inflates a label and a `CustomCheckBox` into itself and optionally styles
 * them from XML attributes. Every constructor calls `initView` first. Those given attributes then
 * call `loadAttributes`, which depends on the context and child views that `initView` stored.
 * Clicks on the whole widget and on the checkbox are routed to separate listener objects, and each
 * receives this view.
 */
package lorrirex.org.template.Utils.CustomViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.customviews.listeners.CheckBoxClickListener;
import app.ui.customviews.listeners.CheckBoxToggleListener;

import com.yoozcar.app.R;

import net.igenius.customcheckbox.CustomCheckBox;

public class cv_checkBox extends LinearLayout {

    public CustomCheckBox checkBox;
    public TextView textView;
    public View rootView;
    /**
     * Kept so that `loadAttributes` can resolve styled attributes after `initView` has run.
     */
    public Context context;
    public OnCheckClickListener onCheckClickListener;

    public cv_checkBox(Context context) {
        super(context);
        initView(context);
    }

    public cv_checkBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        loadAttributes(attrs);
    }

    public cv_checkBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        loadAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public cv_checkBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        loadAttributes(attrs);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With `attachToRoot` set to true, `inflate` adds the children to this layout and returns
        // this view itself. The background colour and the root click listener therefore apply to
        // the whole widget.
        rootView = layoutInflater.inflate(R.layout.cv_checkbox, this, true);
        textView = findViewById(R.id.txt);
        checkBox = findViewById(R.id.check);

        rootView.setOnClickListener(new CheckBoxClickListener(this));
        checkBox.setOnClickListener(new CheckBoxToggleListener(this));
    }

    public final void loadAttributes(AttributeSet attrs) {
        // Any failure while reading attributes is swallowed, so the widget keeps the text and
        // colours from its layout.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialIconViewFormat);
            typedArray.recycle();

            // Entries are read by index within the `cvs` styleable. Each setting applies only when
            // `hasValue` reports that the XML supplied it, so an attribute that is left out keeps
            // the layout's default.
            TypedArray aS = context.obtainStyledAttributes(attrs, R.styleable.cvs, 0, 0);

            if (aS.hasValue(17)) {
                textView.setText(aS.getString(17));
            }

            if (aS.hasValue(3))
                rootView.setBackgroundColor(aS.getColor(3, getResources().getColor(R.color.colorPrimary)));

            if (aS.hasValue(4))
                textView.setTextColor(aS.getColor(4, Color.parseColor("#455A64")));

            aS.recycle();
        } catch (Exception ignored) {
        }
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public CustomCheckBox getCheckBox() {
        return checkBox;
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked, true);
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    /**
     * Registers directly on the inner checkbox, separately from `OnCheckClickListener`, which is
     * only stored on this view.
     */
    public void setOnCheckedChangeListener(CustomCheckBox.OnCheckedChangeListener onCheckedChangeListener) {
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Callback type held in `onCheckClickListener`, carrying the checked state.
     */
    public interface OnCheckClickListener {
        void onCheck(boolean isChecked);
    }
}
