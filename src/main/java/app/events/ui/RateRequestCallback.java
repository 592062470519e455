/*
 * Handles the reply to an add_rate request sent by EventGroupAdapter.submitRate. It keeps the
 * payload, the rating dialog and the submit listener, so a retry can resend the same request and a
 * success can close the dialog.
 */
package app.events.ui;

import android.app.Dialog;
import android.view.View;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class RateRequestCallback implements ApiClient.ApiCallback {
    public final String comment;
    public final Dialog dialog;
    public final EventGroupAdapter adapter;
    public final View.OnClickListener submitListener;

    public RateRequestCallback(EventGroupAdapter adapter, View.OnClickListener submitListener, Dialog dialog, String comment) {
        this.adapter = adapter;
        this.submitListener = submitListener;
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public void onResult(String result) {
        // A reply without messages counts as a failure and offers a retry.
        this.adapter.notifier.showRetryError(new RateSubmitListener(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        // The result code picks the outcome: -1 and -100 show warnings, 100 means success, and any
        // other value offers a retry.
        if (result.equals("-1")) {
            this.adapter.notifier.showWarning(this.adapter.context.getResources().getString(R.string.invalidUser));
        } else if (result.equals("-100")) {
            this.adapter.notifier.showWarning(this.adapter.context.getResources().getString(R.string.invalid_info));
        } else if (result.equals("100")) {
            // The listener is called with a null view, so it must not depend on its argument.
            this.submitListener.onClick(null);
            this.adapter.notifier.showMessage("نظر شما با موفقیت ثبت شد", "", new RateCancelListener(this), SweeftLoading.SUCCESS_TYPE);
        } else {
            this.adapter.notifier.showRetryError(new RateSubmitListener(this));
        }
    }
}
