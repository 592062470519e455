/*
 * Calls the wrapped cv_edittext's validate when the field loses focus; gaining focus has no
 * effect.
 */
package app.ui.customviews.listeners;

import android.view.View;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;

public class EditTextFocusListener implements View.OnFocusChangeListener {

    public final cv_edittext editText;

    public EditTextFocusListener(cv_edittext editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only a false hasFocus reaches validate, so each loss of focus runs one validation.
        if (!hasFocus)
            editText.validate();
    }

}
