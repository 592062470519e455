/*
 * Handles the server answer to the contact details request by choosing between a message, the
 * content view and a retry screen; each retry goes through a DetailsOpenListener built from this
 * object.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.ShowDetailsContact;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;

public class ContactResponse implements ApiClient.ApiCallback {
        public final ShowDetailsContact contact;

        public ContactResponse(ShowDetailsContact showDetailsContact) {
            this.contact = showDetailsContact;
        }

        /**
         * This path has no reply codes and always offers a retry.
         */
        @Override
        public void onResult(String res) {
            this.contact.showErrorWithRetry(new DetailsOpenListener(this));
        }

        @Override
        public void onResultWithMessages(String res, String[] extra) {
            if (res.equals("-1")) {
                this.contact.showMessage("", this.contact.getResources().getString(R.string.invalidUser));
            } else if (res.equals("-100")) {
                this.contact.showMessage("", this.contact.getResources().getString(R.string.invalid_info));
            } else if (!res.equals(extra[0])) {
                // Only replies longer than four characters count as details, e.g. "12345" is shown
                // while "ok" leads to the retry screen.
                if (res.length() > 4) {
                    this.contact.showContent();
                    // showContent runs first so the parsed details land in a visible view.
                    ShowDetailsContact.showResponse(this.contact, res);
                    return;
                }
                this.contact.showErrorWithRetry(new DetailsOpenListener(this));
            } else {
                this.contact.showMessage("", this.contact.getResources().getString(R.string.invalid_time));
            }
        }
    }
