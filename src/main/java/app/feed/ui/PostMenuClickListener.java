/*
 * Opens the options menu for one post, anchored on the holder's menuButton. The boolean tells
 * showMenu whether App.currentUser.userID == post.userID, and any item picked is handled by a new
 * PostMenuListener.
 */
package app.feed.ui;

import android.view.View;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.ClassGetPost;

public class PostMenuClickListener implements View.OnClickListener {
    public PostMenuClickListener(InstaContentAdapter host, InstaContentAdapter.InstaViewHolder holder, ClassGetPost post) {
        this.host = host;
        this.holder = holder;
        this.post = post;
    }

    public final InstaContentAdapter host;
    public final InstaContentAdapter.InstaViewHolder holder;
    public final ClassGetPost post;


    @Override public void onClick(View view) {
        host.showMenu(
                holder.menuButton,
                App.currentUser.userID == post.userID,
                new PostMenuListener(this)

        );

    }
}
