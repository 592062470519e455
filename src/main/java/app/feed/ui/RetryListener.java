/*
 * When the user confirms a retry dialog, starts the image upload again on the owner's activity.
 */
package app.feed.ui;

import app.ui.dialog.DialogHelper;

public final class RetryListener implements DialogHelper.ConfirmCallback {
    public final UploadResultListener owner;

    public RetryListener(UploadResultListener owner) {

        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        owner.activity.uploadImage();
    }
}
