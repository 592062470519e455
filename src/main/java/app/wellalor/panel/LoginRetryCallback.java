package app.wellalor.panel;

import app.ui.dialog.DialogHelper;

public class LoginRetryCallback implements DialogHelper.ConfirmCallback {

    public final OrderCallback loginHandler;

    public LoginRetryCallback(OrderCallback loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void onConfirm() {
        // Repeats the same request with the original argument, e.g. "set_active".
        loginHandler.host.requestDiscount(loginHandler.argument);
    }
}
