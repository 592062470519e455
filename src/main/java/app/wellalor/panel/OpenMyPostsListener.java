/*
 * Starts the ShowMyPosts activity when clicked, with no extras. The intent is built from the
 * fragment's hosting activity and launched through the fragment.
 */
package app.wellalor.panel;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.sendPost.ShowMyPosts;

public class OpenMyPostsListener implements View.OnClickListener {

    public final WellaLorFragment owner;

    public OpenMyPostsListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.getActivity(), ShowMyPosts.class);
        owner.startActivity(intent);
    }
}
