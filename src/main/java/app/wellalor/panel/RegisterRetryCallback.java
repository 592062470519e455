package app.wellalor.panel;

import app.ui.dialog.DialogHelper;

public class RegisterRetryCallback implements DialogHelper.ConfirmCallback {

    public final ProfileCallback registerHandler;

    public RegisterRetryCallback(ProfileCallback registerHandler) {
        this.registerHandler = registerHandler;
    }

    @Override
    public void onConfirm() {
        // Repeats the update with the same two values the failed request used.
        registerHandler.host.updateProfile(registerHandler.first, registerHandler.second);
    }
}
