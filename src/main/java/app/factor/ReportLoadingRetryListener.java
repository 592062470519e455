/*
 * Retry action for a failed report load; it calls back into the Report that the response handler
 * belongs to.
 */
package app.factor;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class ReportLoadingRetryListener implements SweeftLoading.RetryCallback {
    public final ReportResponseHandler handler;

    public ReportLoadingRetryListener(ReportResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onRetry() {
        // Retries the same month and page.
        handler.report.loadPage();
    }
}
