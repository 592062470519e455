/*
 * Confirm callback that cancels the dialog held by its ShabaResponse, so confirming the success
 * message also closes the entry dialog.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class DialogCancelCallback implements DialogHelper.ConfirmCallback {
        public final ShabaResponse shabaResponse;

        public DialogCancelCallback(ShabaResponse shabaResponse) {
            this.shabaResponse = shabaResponse;
        }

        @Override
        public void onConfirm() {
            this.shabaResponse.dialog.cancel();
        }
    }
