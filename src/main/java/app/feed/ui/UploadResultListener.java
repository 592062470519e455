/*
 * Receives the result of a post image upload. It either offers a retry or sends the post with the
 * name returned by the upload.
 */
package app.feed.ui;

import app.common.core.util.upload.UploadTask;

import lorrirex.org.template.Activitys.sendPost.AddEdit_Post;

public final class UploadResultListener implements UploadTask.UploadCallback {
    public final AddEdit_Post activity;

    public void onResult(String result) {
        // A null result means the upload failed, so a retry dialog is shown and nothing is sent.
        if (result == null) {
            activity.getDialogHelper().showRetryError(new RetryListener(this));
            return;
        }
        AddEdit_Post.sendPost(activity, result);
    }

    public UploadResultListener(AddEdit_Post activity) {
        this.activity = activity;
    }
}
