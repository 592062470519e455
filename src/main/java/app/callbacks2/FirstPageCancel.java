/*
 * When the dialog is cancelled, finishes the FirstPageLoading activity, so dismissing the dialog
 * also leaves that screen.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.FirstPageLoading;
import app.ui.dialog.DialogHelper;

public class FirstPageCancel implements DialogHelper.CancelCallback {
    public final FirstPageLoading loading;

    public FirstPageCancel(FirstPageLoading loading) {
        this.loading = loading;
    }

    @Override
    public void cancel() {
        loading.finish();
    }
}
