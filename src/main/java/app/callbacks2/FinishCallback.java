/*
 * When the dialog is confirmed, finishes the screen that the owning FirstPageResponseListener
 * holds in its loading field.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class FinishCallback implements DialogHelper.ConfirmCallback {
    public final FirstPageResponseListener owner;

    public FinishCallback(FirstPageResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.loading.finish();
    }
}
