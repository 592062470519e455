/*
 * Opens the Chat screen for the expert shown in ShowDetailsContact. The expert's imgPersonnel goes
 * in the "id" extra, and Name_ and Family joined by one space go in "name".
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Chat.Chat;
import lorrirex.org.template.Activitys.ShowDetailsContact;

public class ChatOpenClick implements View.OnClickListener {
    public final ShowDetailsContact contact;

    public ChatOpenClick(ShowDetailsContact contact) {
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(contact, Chat.class);
        myIntent.putExtra("id", contact.expert.imgPersonnel);
        myIntent.putExtra("name", contact.expert.Name_ + " " + contact.expert.Family);
        contact.startActivity(myIntent);
    }
}
