/*
 * Once the success dialog for a delete is confirmed, sends "reload" to the adapter's listener if
 * one is set. In PostsFragment that listener is a ReloadListener, which rebuilds the feed.
 */
package app.feed.ui;

import app.callback.ResultCallback;
import app.ui.dialog.DialogHelper;

public class ReloadAfterDeleteListener implements DialogHelper.ConfirmCallback {
    public final DeletePostCallback owner;

    public ReloadAfterDeleteListener(DeletePostCallback owner) {
        this.owner = owner;
    }

    @Override public void onConfirm() {
        ResultCallback callback = owner.host.listener;
        if (callback != null) {
            callback.onResult("reload");
        }
    }
}
