/*
 * Toggles the wrapped cv_checkBox's inner checkbox on every click, passing true as the second
 * setChecked argument, and reports the result to onCheckClickListener when one is set.
 */
package app.ui.customviews.listeners;

import android.view.View;

import lorrirex.org.template.Utils.CustomViews.cv_checkBox;

public class CheckBoxClickListener implements View.OnClickListener {

    public final cv_checkBox checkBox;

    public CheckBoxClickListener(cv_checkBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.checkBox.setChecked(!checkBox.checkBox.isChecked(), true);
        // isChecked is read after the toggle, so the listener receives the new state.
        if (checkBox.onCheckClickListener != null)
            checkBox.onCheckClickListener.onCheck(checkBox.checkBox.isChecked());
    }

}
