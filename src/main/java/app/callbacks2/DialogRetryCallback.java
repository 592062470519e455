/*
 * Confirm callback that repeats the shaba change with the same index, value and dialog its
 * ShabaResponse was created with, so a retry resends the identical request.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class DialogRetryCallback implements DialogHelper.ConfirmCallback {
        public final ShabaResponse shabaResponse;

        public DialogRetryCallback(ShabaResponse shabaResponse) {
            this.shabaResponse = shabaResponse;
        }

        @Override
        public void onConfirm() {
            this.shabaResponse.active.changeShaba(this.shabaResponse.index, this.shabaResponse.value, this.shabaResponse.dialog);
        }
    }
