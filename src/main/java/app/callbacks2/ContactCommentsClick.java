/*
 * Opens the Comments screen for the expert shown in ShowDetailsContact, passing imgPersonnel as
 * "id" and the full name as "name".
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Comment.Comments;
import lorrirex.org.template.Activitys.ShowDetailsContact;

public class ContactCommentsClick implements View.OnClickListener {
        public final ShowDetailsContact contact;

        public ContactCommentsClick(ShowDetailsContact showDetailsContact) {
            this.contact = showDetailsContact;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(this.contact.context, Comments.class);
            intent.putExtra("id", this.contact.expert.imgPersonnel);
            // Name_ and Family are joined with one space; a null part becomes the text "null"
            // through Java string concatenation.
            intent.putExtra("name", this.contact.expert.Name_ + " " + this.contact.expert.Family);
            this.contact.startActivity(intent);
        }
    }
