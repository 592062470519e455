/*
 * Toggles the wrapped cv_checkBox and reports its new checked state, but only when an
 * onCheckClickListener is set.
 */
package app.ui.customviews.listeners;

import android.view.View;

import lorrirex.org.template.Utils.CustomViews.cv_checkBox;

public class CheckBoxToggleListener implements View.OnClickListener {

    public final cv_checkBox checkBox;

    public CheckBoxToggleListener(cv_checkBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing and the checkbox keeps its state, whereas
        // CheckBoxClickListener toggles in either case.
        if (checkBox.onCheckClickListener != null) {
            checkBox.checkBox.setChecked(!checkBox.checkBox.isChecked(), true);
            checkBox.onCheckClickListener.onCheck(checkBox.checkBox.isChecked());
        }
    }

}
