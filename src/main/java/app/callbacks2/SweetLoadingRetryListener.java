/*
 * Retry callback for the news loading dialog. On retry it asks the Browser held by its
 * BrowserNewsCallback owner to load the news again.
 */
package app.callbacks2;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class SweetLoadingRetryListener implements SweeftLoading.RetryCallback {
    public final BrowserNewsCallback owner;

    public SweetLoadingRetryListener(BrowserNewsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.browser.loadNews();
    }
}
