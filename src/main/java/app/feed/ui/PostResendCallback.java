/*
 * When the user confirms a retry dialog, sends the post again with the post id stored in the
 * owning response handler.
 */
package app.feed.ui;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.sendPost.AddEdit_Post;

public final class PostResendCallback implements DialogHelper.ConfirmCallback {
    public final PostResponseHandler owner;

    public PostResendCallback(PostResponseHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        AddEdit_Post.sendPost(this.owner.activity, this.owner.postId);
    }
}
