package app.ui.customviews.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;

/**
 * Handles only the IME "next" action, which moves to the next field; every other action is left
 * to default handling.
 */
public class EditTextNextListener implements TextView.OnEditorActionListener {

    public final cv_edittext nextField;

    public EditTextNextListener(cv_edittext field, cv_edittext nextField) {
        this.nextField = nextField;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Moves focus to the input and returns true, so the keyboard does not also handle the
        // action.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            nextField.focusInput();
            return true;
        }

        // Returning false lets the system handle the action as usual.
        return false;
    }

}
