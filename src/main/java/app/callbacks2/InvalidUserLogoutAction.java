/*
 * Logs the user out once they confirm the invalid-information message from
 * FirstPageResponseListener.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class InvalidUserLogoutAction implements DialogHelper.ConfirmCallback {
    public final FirstPageResponseListener owner;
    public InvalidUserLogoutAction(FirstPageResponseListener owner) {
        this.owner=owner;
    }

    @Override
    public void onConfirm() {
        owner.loading.logout();
    }
}
