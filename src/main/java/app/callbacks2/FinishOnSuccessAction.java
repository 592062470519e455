/*
 * Closes the Suggestions screen when the user confirms the success message shown by
 * SuggestionsResponseListener.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class FinishOnSuccessAction implements DialogHelper.ConfirmCallback {
    public final SuggestionsResponseListener owner;

    public FinishOnSuccessAction(SuggestionsResponseListener owner) {
        this.owner=owner;
    }

    @Override
    public void onConfirm() {
        owner.suggestions.finish();
    }
}
