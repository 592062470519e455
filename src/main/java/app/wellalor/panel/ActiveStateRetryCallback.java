package app.wellalor.panel;

import app.ui.dialog.DialogHelper;

public class ActiveStateRetryCallback implements DialogHelper.ConfirmCallback {

    public final ActiveStateCallback callback;

    public ActiveStateRetryCallback(ActiveStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // Repeats the same request with the same command, e.g. "set_active".
        callback.host.requestActiveState(callback.command);
    }
}
