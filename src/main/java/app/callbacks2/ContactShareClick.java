/*
 * Builds a plain-text message about the expert shown in ShowDetailsContact and hands it to the
 * system share chooser.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.App;

import app.util.LogHelper;

import com.yoozcar.app.R;

public class ContactShareClick implements View.OnClickListener {
        public final ShowDetailsContact contact;

        public ContactShareClick(ShowDetailsContact showDetailsContact) {
            this.contact = showDetailsContact;
        }

        @Override
        public void onClick(View view) {
            // Read from the innermost call outward, the pieces appear in this order: name and
            // family, nickname, shop name, a fixed prefix with the slogan resource, a fixed line
            // of text, the profile link made of App.profileUrl followed by imgPersonnel, and a
            // closing fixed paragraph, with "\n" passed as the separator between them.
            String text = LogHelper.concat(LogHelper.concat(LogHelper.concat(LogHelper.builder(LogHelper.concat(LogHelper.concat(LogHelper.concat(LogHelper.joinWith(LogHelper.concat(LogHelper.builder(LogHelper.concat(LogHelper.builder(LogHelper.concat(LogHelper.builder("")
                    .append(this.contact.expert.Name_).append(" ").append(this.contact.expert.Family).toString(), "\n")).append(this.contact.expert.nikName).toString(),
                    "\n")).append(this.contact.expert.shopName).toString(), "\n"), "\u0646\u0645\u0648\u0646\u0647 ")
                    .append(this.contact.context.getResources().getString(R.string.slogan)).toString(), "\n"),
                    "\u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u062c\u0632\u0626\u06cc\u0627\u062a \u0631\u0648\u06cc \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0631 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f"),
                    "\n")).append(App.profileUrl).append(this.contact.expert.imgPersonnel).toString(), "\n"), "\n"),
                    "\n\u0634\u0645\u0627 \u0647\u0645 \u0639\u0636\u0648 \u0646\u0645\u0648\u0646\u0647 \u0634\u0648\u06cc\u062f .\n\u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u067e \u0646\u0645\u0648\u0646\u0647 \u0639\u062f\u062f 1 \u0631\u0627 \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 5550100 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f .");
            // The chooser is started from the contact's context field, not from the activity
            // object.
            Context context = this.contact.context;
            // ACTION_SEND with type text/plain and EXTRA_TEXT lets any app that accepts plain text
            // take the message; createChooser makes the system show its picker with a fixed title
            // instead of using a default app.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(intent, "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc"));
        }
    }
