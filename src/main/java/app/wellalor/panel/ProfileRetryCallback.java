/*
 * Retries a profile update: confirming calls the host's updateProfile again with the bio and
 * discount stored in the ProfileCallback.
 */
package app.wellalor.panel;

import app.ui.dialog.DialogHelper;

public class ProfileRetryCallback implements DialogHelper.ConfirmCallback {

    public final ProfileCallback callback;

    public ProfileRetryCallback(ProfileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // Reads the values kept in the callback, so the retry sends exactly what the earlier
        // request sent.
        callback.host.updateProfile(callback.bio, callback.discount);
    }
}
