/*
 * Registered by AddServiceOpenClick as the add screen's result callback; it ignores the result
 * string and refreshes the service list fragment.
 */
package app.services.oil.handlers;

import app.callback.ResultCallback;

public class ServiceReloadCallback implements ResultCallback {
    public final AddServiceOpenClick parent;

    public ServiceReloadCallback(AddServiceOpenClick parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(String result) {
        parent.service.listFragment.refresh();
    }
}
