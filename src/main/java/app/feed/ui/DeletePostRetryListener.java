/*
 * Retry action for a failed delete: on confirm it calls the adapter's deletePost again with the
 * post id kept by its DeletePostCallback.
 */
package app.feed.ui;

import app.ui.dialog.DialogHelper;

public class DeletePostRetryListener implements DialogHelper.ConfirmCallback {

    public final DeletePostCallback owner;

    @Override public void onConfirm() {
        owner.host.deletePost(owner.postId);
    }

    public DeletePostRetryListener(DeletePostCallback owner) {
        this.owner = owner;
    }
}
