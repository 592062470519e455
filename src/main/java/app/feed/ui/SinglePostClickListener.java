/*
 * Opens the single-post screen for the clicked photo, passing the post id under the "id" key.
 */
package app.feed.ui;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.sendPost.ShowSinglePost;
import lorrirex.org.template.datas.ClassGetPost;

public class SinglePostClickListener implements View.OnClickListener {
    public final FullImageAdapter adapter;
    public final ClassGetPost post;

    public SinglePostClickListener(FullImageAdapter host, ClassGetPost post) {
        adapter = host;
        this.post = post;
    }

    @Override
    public void onClick(View v) {

        Intent intent =new Intent(adapter.activity, ShowSinglePost.class);

        intent.putExtra("id",post.id_post);
        // Request code 9100 lets the calling activity recognise the result when the single-post
        // screen closes.
        adapter.activity.startActivityForResult(intent,9100);

    }
}
