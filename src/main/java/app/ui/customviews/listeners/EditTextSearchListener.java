/*
 * Turns the keyboard's search action on a cv_edittext into a call to the supplied
 * View.OnClickListener, passing the edit text's inputView as the clicked view.
 */
package app.ui.customviews.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;

public class EditTextSearchListener implements TextView.OnEditorActionListener {

    public final cv_edittext editText;
    public final View.OnClickListener listener;

    public EditTextSearchListener(cv_edittext editText, View.OnClickListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            listener.onClick(editText.inputView);
            // Returning true marks the search action as consumed, while every other action returns
            // false and is left to default handling.
            return true;
        }
        return false;
    }

}
