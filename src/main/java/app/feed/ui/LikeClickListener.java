/*
 * Sends a like for one post when clicked. The post id goes to the holder's likeView.sendLike
 * together with a PostLikeListener, which keeps a reference back to this listener and through it
 * to the host, holder, post and position stored here.
 */
package app.feed.ui;

import android.view.View;

import lorrirex.org.template.datas.ClassGetPost;

public class LikeClickListener implements View.OnClickListener {
    public LikeClickListener(InstaContentAdapter host, InstaContentAdapter.InstaViewHolder holder, ClassGetPost post, int position) {
        this.host = host;
        this.holder = holder;
        this.post = post;
        this.position = position;
    }

    public final InstaContentAdapter host;
    public final InstaContentAdapter.InstaViewHolder holder;
    public final ClassGetPost post;
    public final int position;

    @Override public void onClick(View view) {
        holder.likeView.sendLike(post.id_post, new PostLikeListener(this));
    }
}
