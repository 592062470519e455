/*
 * On click, starts ShowDetailsContact from the adapter's activity with the post's userImage as the
 * "id" extra. It does not wait for a result, matching the contact click handler.
 */
package app.feed.ui;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.datas.ClassGetPost;

public class ShowProfileClickListener implements View.OnClickListener {
    public ShowProfileClickListener(InstaContentAdapter host, ClassGetPost post) {
        this.host = host;
        this.post = post;
    }

    public final InstaContentAdapter host;
    public final ClassGetPost post;


    @Override public void onClick(View view) {
        Intent intent = new Intent(host.activity, ShowDetailsContact.class);
        intent.putExtra("id", post.userImage);
        host.activity.startActivity(intent);
    }
}
