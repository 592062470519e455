/*
 * Confirm callback that calls mainActive.fetchShabaInfo again through its MainResponse, so a
 * failed shaba info load can be requested once more.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;

public class MainRetryListener implements DialogHelper.ConfirmCallback {
        public final MainResponse response;

        public MainRetryListener(MainResponse mainResponse) {
            this.response = mainResponse;
        }

        @Override
        public void onConfirm() {
            this.response.active.fetchShabaInfo();
        }
    }
