/*
 * Opens the comments screen when clicked, passing an empty "id" extra and the fixed name "من", and
 * starts it from the owning fragment.
 */
package app.wellalor.panel;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Comment.Comments;

public class OpenCommentsListener implements View.OnClickListener {

    public final WellaLorFragment owner;

    public OpenCommentsListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.getContext(), Comments.class);
        intent.putExtra("id", "");
        intent.putExtra("name", "من");
        owner.startActivity(intent);
    }
}
