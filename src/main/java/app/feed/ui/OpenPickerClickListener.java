/*
 * Click handler that opens the MainShowPickerInsta screen from a ShowMyPosts activity, building
 * the intent from that activity's context field and starting it without waiting for a result.
 */
package app.feed.ui;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.sendPost.MainShowPickerInsta;
import lorrirex.org.template.Activitys.sendPost.ShowMyPosts;

public final class OpenPickerClickListener implements View.OnClickListener {
    public final ShowMyPosts posts;

    @Override
    public final void onClick(View v) {
        posts.startActivity(new Intent(posts.context, MainShowPickerInsta.class));
    }

    public OpenPickerClickListener(ShowMyPosts posts) {
        this.posts = posts;
    }
}
