package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class DisabledUserLogoutAction implements DialogHelper.ConfirmCallback {
    public final FirstPageResponseListener owner;

    public DisabledUserLogoutAction(FirstPageResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Confirming the "-4" (user disabled) message logs out through FirstPageLoading.logout().
        owner.loading.logout();
    }
}
