/*
 * Retry action for a failed ratings load: calls the screen's loadRates again, which needs nothing
 * carried over.
 */
package app.factor;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class RatesLoadingRetryListener implements SweeftLoading.RetryCallback {
    public final RatesResponseHandler handler;

    public RatesLoadingRetryListener(RatesResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onRetry() {
        handler.screen.loadRates();
    }
}
