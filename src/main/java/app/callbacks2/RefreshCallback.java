package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class RefreshCallback implements DialogHelper.ConfirmCallback {
    public final FirstPageResponseListener owner;

    public RefreshCallback(FirstPageResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Confirming logs out through FirstPageLoading.logout() instead of refreshing.
        owner.loading.logout();
    }
}
