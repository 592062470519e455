/*
 * Retry button on the error dialog. It reloads the event groups for the same request id that the
 * failed call used.
 */
package app.list;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class RetryOnErrorListener implements SweeftLoading.ConfirmClickListener {
    public final ResponseHandler handler;

    public RetryOnErrorListener(ResponseHandler handler1) {
        handler = handler1;
    }

    @Override
    public void onRetry() {
        handler.parent.loadEvents(handler.requestId);
    }
}
