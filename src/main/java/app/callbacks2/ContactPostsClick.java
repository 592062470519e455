/*
 * Opens ShowMyPosts for the shown expert, passing userID as "id" and the full name as "title".
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.Activitys.sendPost.ShowMyPosts;

public class ContactPostsClick implements View.OnClickListener {
        public final ShowDetailsContact contact;

        public ContactPostsClick(ShowDetailsContact showDetailsContact) {
            this.contact = showDetailsContact;
        }

        @Override
        public void onClick(View view) {
            // Unlike the comments click, the intent is built from the activity itself rather than
            // from its context field.
            Intent intent = new Intent(this.contact, ShowMyPosts.class);
            intent.putExtra("id", this.contact.expert.userID);
            intent.putExtra("title", this.contact.expert.Name_ + " " + this.contact.expert.Family);
            this.contact.startActivity(intent);
        }
    }
