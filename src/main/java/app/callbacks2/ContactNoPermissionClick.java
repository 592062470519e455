/*
 * Click handler that only shows a fixed warning through the stored ShowDetailsContact's
 * showWarning, without opening any screen or sending any request.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;

public class ContactNoPermissionClick implements View.OnClickListener {
        public final ShowDetailsContact contact;

        public ContactNoPermissionClick(ShowDetailsContact showDetailsContact) {
            this.contact = showDetailsContact;
        }

        @Override
        public void onClick(View view) {
            // The message is a constant; no field of the expert is read.
            this.contact.showWarning("\u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u062a\u062e\u0635\u0635 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0646\u0648\u0628\u062a \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f");
        }
    }
