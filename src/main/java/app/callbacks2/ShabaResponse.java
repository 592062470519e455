/*
 * Handles the reply to a shaba change. It keeps the index, value and dialog of that request, so a
 * retry can send the same data again and a success can close the entry dialog. Every branch
 * reports through active.shabaRequester.
 */
package app.callbacks2;

import android.app.Dialog;

import lorrirex.org.template.Activitys.mainActive;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;

public class ShabaResponse implements ApiClient.ApiCallback {
        public final mainActive active;
        public final Dialog dialog;
        public final int index;
        public final String value;

        public ShabaResponse(mainActive mainActive, Dialog dialog, int index, String value) {
            this.active = mainActive;
            this.dialog = dialog;
            this.index = index;
            this.value = value;
        }

        @Override
        public void onResult(String res) {
            // With no reply codes it always offers a retry through DialogRetryCallback.
            this.active.shabaRequester.showRetryError(new DialogRetryCallback(this));
        }

        @Override
        public void onResultWithMessages(String res, String[] extra) {
            // Codes -1 and 200 map to warning resources, while -2 and -3 map to fixed warning
            // texts.
            if (res.equals("-1")) {
                this.active.shabaRequester.showWarning(this.active.getResources().getString(R.string.invalid_info));
            } else if (res.equals("-2")) {
                // Here the fixed text goes in as the title with an empty body, the opposite of the
                // success branch.
                this.active.shabaRequester.showMessage("\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0628\u0627\u06cc\u0633\u062a \u0639\u062f\u062f\u06cc \u0628\u0627\u0634\u062f", "", null, SweeftLoading.WARNING_TYPE);
            } else if (res.equals("-3")) {
                this.active.shabaRequester.showMessage("\u0637\u0648\u0644 \u0634\u0628\u0627 \u0628\u0627\u06cc\u0633\u062a 24 \u06a9\u0627\u0631\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f", "", null, SweeftLoading.WARNING_TYPE);
            } else if (res.equals("200")) {
                this.active.shabaRequester.showWarning(this.active.getResources().getString(R.string.invalidUser));
            } else if (res.equals("100")) {
                // Only code 100 passes DialogCancelCallback, so confirming success cancels the
                // dialog the value was typed in.
                this.active.shabaRequester.showMessage("", "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u06af\u0631\u062f\u06cc\u062f", new DialogCancelCallback(this), SweeftLoading.SUCCESS_TYPE);
            } else {
                // Any other reply, including an empty string or an unknown code, falls to the same
                // retry as onResult.
                this.active.shabaRequester.showRetryError(new DialogRetryCallback(this));
            }
        }
    }
