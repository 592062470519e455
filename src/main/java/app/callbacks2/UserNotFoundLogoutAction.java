/*
 * Logs the user out once they confirm the user-not-found message from FirstPageResponseListener.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class UserNotFoundLogoutAction implements DialogHelper.ConfirmCallback {
    public final FirstPageResponseListener owner;
    public UserNotFoundLogoutAction(FirstPageResponseListener owner) {
        this.owner=owner;
    }

    @Override
    public void onConfirm() {
        owner.loading.logout();
    }
}
