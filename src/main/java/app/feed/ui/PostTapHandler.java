/*
 * Holds the adapter, view holder and post for one item as an InstaContentAdapter.TapHandler. It
 * declares no methods, only these three references, which the constructor sets once.
 */
package app.feed.ui;

import lorrirex.org.template.datas.ClassGetPost;

public class PostTapHandler implements InstaContentAdapter.TapHandler {
    public final InstaContentAdapter host;
    public final InstaContentAdapter.InstaViewHolder holder;
    public final ClassGetPost post;

    public PostTapHandler(InstaContentAdapter host, InstaContentAdapter.InstaViewHolder holder, ClassGetPost post) {
        this.host = host;
        this.holder = holder;
        this.post = post;
    }
}
