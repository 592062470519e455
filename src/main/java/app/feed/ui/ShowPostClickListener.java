/*
 * Opens ShowSinglePost for one post, passing its id and a moreText of "true", under request code
 * 9100, which PostsFragment checks. It then registers a ReloadForwarder as the shared back action.
 */
package app.feed.ui;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.sendPost.ShowSinglePost;
import lorrirex.org.template.datas.ClassGetPost;

public class ShowPostClickListener implements View.OnClickListener {
    public ShowPostClickListener(InstaContentAdapter host, ClassGetPost post) {
        this.host = host;
        this.post = post;
    }

    public final InstaContentAdapter host;
    public final ClassGetPost post;

    @Override public void onClick(View view) {
        Intent intent = new Intent(host.activity, ShowSinglePost.class);
        intent.putExtra("id", post.id_post);
        intent.putExtra("moreText", "true");
        host.activity.startActivityForResult(intent,9100);
        // startActivityForResult only queues the launch, so setting the action after it still puts
        // it in place before the new screen runs.
        ShowSinglePost.BackActionHolder.setBackAction(new ReloadForwarder(this));
    }
}
