/*
 * Retry action for a failed factor load: reloads using the factor id and refresh flag the failed
 * request's handler was built with.
 */
package app.factor;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class FactorLoadingRetryListener implements SweeftLoading.RetryCallback {
    public final FactorResponseHandler handler;

    public FactorLoadingRetryListener(FactorResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onRetry() {
        handler.screen.loadFactors(handler.factorId, handler.refresh);
    }
}
