/*
 * Asks FirstPageLoading to fetch user info again when the retry offered on a server error is
 * confirmed.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class ServerErrorRetryAction implements DialogHelper.ConfirmCallback {
    public final FirstPageResponseListener owner;
    public ServerErrorRetryAction(FirstPageResponseListener owner) {
        this.owner=owner;
    }

    @Override
    public void onConfirm() {
        owner.loading.fetchUserInfo();
    }
}
