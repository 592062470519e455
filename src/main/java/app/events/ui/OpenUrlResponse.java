/*
 * Handles the server's answer to an online payment request. A header starting with "http" is
 * opened in an ACTION_VIEW activity, and failures offer a retry that calls payOnline again with
 * the same input.
 */
package app.events.ui;

import android.content.Intent;
import android.net.Uri;

import app.net.upload.ApiClient;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class OpenUrlResponse implements ApiClient.ApiCallback {

    final FactorAdapter adapter;
    final String input;

    public OpenUrlResponse(FactorAdapter adapter, String input) {
        this.adapter = adapter;
        this.input = input;
    }

    @Override
    public void onResult(String result) {
        adapter.paymentManager.showRetryError(new ReloadUrlListener(this));
    }

    @Override
    public void onResultWithMessages(String header, String[] messages) {
        // "-1" shows an invalid-user warning with no follow-up action.
        if (header.equals("-1")) {
            String error = "شناسه کاربری شما نامعبر می باشد";
            adapter.paymentManager.showMessage("", error, null, SweeftLoading.WARNING_TYPE);
        } else if (header.startsWith("http")) {
            // The loading dialog is dismissed before the viewer activity starts.
            adapter.paymentManager.dismiss();
            Uri uri = Uri.parse(header);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            adapter.context.startActivity(i);
        } else {
            adapter.paymentManager.showRetryError(new ReloadUrlListener(this));
        }
    }
}
