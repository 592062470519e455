/*
 * Acts on the delete confirmation for one post. The first action deletes the post the menu was
 * opened for, which it reaches through PostMenuListener and its PostMenuClickListener. The second
 * action does nothing.
 */
package app.feed.ui;

import app.ui.callbacks.ActionCallback;
import app.ui.dialog.DialogHelper;

public class PostActionCallback implements ActionCallback {
    public final PostMenuListener parent;

    public PostActionCallback(PostMenuListener parent) {
        this.parent = parent;
    }

    /**
     * A new DialogHelper goes into dialogHelper before deletePost, so DeletePostCallback's
     * messages use this activity.
     */
    @Override
    public void onFirstAction() {
        InstaContentAdapter host = this.parent.holder.host;
        host.dialogHelper = new DialogHelper(host.activity);
        PostMenuClickListener listener = this.parent.holder;
        listener.host.deletePost(listener.post.id_post);
    }

    @Override public void onSecondAction() {
    }
}
