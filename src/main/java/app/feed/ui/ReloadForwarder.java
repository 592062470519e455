/*
 * Passes a reload on to the adapter's listener when one is set, and always sends "reload" whatever
 * string it received.
 */
package app.feed.ui;

import app.callback.ResultCallback;

public class ReloadForwarder implements ResultCallback {
    public final ShowPostClickListener owner;

    public ReloadForwarder(ShowPostClickListener owner) {
        this.owner = owner;
    }

    @Override public void onResult(String reload) {
        ResultCallback callback = owner.host.listener;
        if (callback != null) {
            callback.onResult("reload");
        }
    }
}
