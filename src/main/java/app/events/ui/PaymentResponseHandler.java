/*
 * Maps the server's reply to an offline payment into dialogs on the adapter's paymentManager. It
 * keeps the factor id so a retry can resend the payment.
 */
package app.events.ui;

import app.net.upload.ApiClient;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class PaymentResponseHandler implements ApiClient.ApiCallback {

    final FactorAdapter adapter;
    final String factorId;

    public PaymentResponseHandler(FactorAdapter adapter, String factorId) {
        this.adapter = adapter;
        this.factorId = factorId;
    }

    @Override
    public void onResult(String result) {
        adapter.paymentManager.showRetryError(new PaymentRetryListener(this));
    }

    @Override
    public void onResultWithMessages(String header, String[] messages) {
        // "-1" and "-2" use DialogHelper's own identity and user errors, and "-3" shows a warning.
        // "100" shows success and updates payStatus once confirmed. Anything else, including a
        // plain result with no header, offers a retry.
        if (header.equals("-1")) {
            adapter.paymentManager.showIdentityError();
        } else if (header.equals("-2")) {
            adapter.paymentManager.showUserError();
        } else if (header.equals("-3")) {
            String success = "";
            String warning = "فاکتور مربوط به شما نیست";
            adapter.paymentManager.showMessage(warning, success, null, SweeftLoading.WARNING_TYPE);
        } else if (header.equals("100")) {
            String success = "پرداخت نقدی با موفقیت انجام شد";
            String warning = "";
            adapter.paymentManager.showMessage(success, warning, new PaymentSuccessListener(this), SweeftLoading.SUCCESS_TYPE);
        } else {
            adapter.paymentManager.showRetryError(new PaymentRetryListener(this));
        }
    }
}
