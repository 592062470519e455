/*
 * Confirm action of the retry dialog shown when the loadData reply fails; confirming calls
 * loadData again on the same activity.
 */
package app.branelix.handlers;

import app.ui.dialog.DialogHelper;

public class BranelixRefreshCallback implements DialogHelper.ConfirmCallback {
    public final BranelixDataResponseHandler parent;

    public BranelixRefreshCallback(BranelixDataResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.activity.loadData();
    }
}
