/*
 * Submits the suggestion form again through Suggestions.submit when the retry after a failed
 * request is confirmed.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;
import lorrirex.org.template.Activitys.Suggestions;

public class SuggestionsReloadAction implements DialogHelper.ConfirmCallback {
    public final SuggestionsResponseListener owner;

    public SuggestionsReloadAction(SuggestionsResponseListener owner) {
        this.owner=owner;
    }

    @Override
    public void onConfirm() {
        Suggestions.submit(owner.suggestions);
    }
}
