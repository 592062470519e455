/*
 * Cancel-button handler installed by DialogHelper.showCancelableProgress. It stores the clicked
 * dialog in the helper, closes it, and then calls the caller's CancelCallback.
 */
package app.ui.dialog;

import app.core.base.ui.widget.LoadingDialog;

/**
 * Dismisses the dialog and notifies the cancel callback
 */
public class CancelTaskListener implements LoadingDialog.DialogButtonListener {

    public final DialogHelper dialogHelper;
    public final DialogHelper.CancelCallback cancelCallback;

    public CancelTaskListener(DialogHelper dialogHelper, DialogHelper.CancelCallback cancelCallback) {
        this.dialogHelper = dialogHelper;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        // The dialog is stored back first, so the helper's later dismiss acts on this instance.
        dialogHelper.dialog = loadingDialog;
        dialogHelper.dialog.disMiss(true);
        cancelCallback.cancel();
    }
}
