/*
 * Cancels an in-progress post image upload from a dialog by disconnecting the HTTP connection of
 * the activity's current upload task.
 */
package app.feed.ui;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.sendPost.AddEdit_Post;

public final class CancelUploadListener implements DialogHelper.CancelCallback {
    public final AddEdit_Post activity;

    @Override
    public final void cancel() {

        activity.getUploadTask().request.connection.disconnect();
    }

    public CancelUploadListener(AddEdit_Post host) {
        activity = host;
    }
}
