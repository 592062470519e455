/*
 * Retry callback that reloads the contact details screen, through ShowDetailsContact.reload, for
 * the contact held by its ContactResponse owner.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class DetailsOpenListener implements SweeftLoading.RetryCallback {
    public final ContactResponse owner;

    public DetailsOpenListener(ContactResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        ShowDetailsContact.reload(owner.contact);
    }
}
