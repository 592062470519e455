/*
 * Once removal is confirmed, this gives the adapter a new DialogHelper on its activity as
 * messenger, then asks it to delete the service by id. Declining does nothing.
 */
package app.events.ui;

import app.ui.callbacks.ActionCallback;
import app.ui.dialog.DialogHelper;

public class ServiceRemoveCallback implements ActionCallback {

    public final ServiceMenuListener menuListener;

    public ServiceRemoveCallback(ServiceMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onFirstAction() {
        menuListener.owner.page.messenger = new DialogHelper (menuListener.owner.page.activity);
        menuListener.owner.page.deleteService (menuListener.owner.service.id);
    }

    @Override
    public void onSecondAction() {

    }
}
