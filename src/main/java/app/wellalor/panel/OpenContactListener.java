/*
 * Opens the contact details screen when clicked, passing the current user's imgPersonnel value as
 * the "id" extra.
 */
package app.wellalor.panel;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.App;

public class OpenContactListener implements View.OnClickListener {

    public final WellaLorFragment owner;

    public OpenContactListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.getContext(), ShowDetailsContact.class);
        // Read at click time, so the extra reflects whatever App.currentUser holds at that moment.
        intent.putExtra("id", App.currentUser.imgPersonnel);
        owner.startActivity(intent);
    }
}
