/*
 * Accept-button handler installed by DialogHelper.showRetryError. It stores the clicked dialog in
 * the helper, closes it with disMiss(true), and then runs the ConfirmCallback.
 */
package app.ui.dialog;

import app.core.base.ui.widget.LoadingDialog;

/**
 * Dismisses the dialog and runs the confirm callback
 */
public class ConfirmDialogListener implements LoadingDialog.DialogButtonListener {

    public final DialogHelper dialogHelper;
    public final DialogHelper.ConfirmCallback confirmCallback;

    public ConfirmDialogListener(DialogHelper dialogHelper, DialogHelper.ConfirmCallback confirmCallback) {
        this.dialogHelper = dialogHelper;
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        dialogHelper.dialog = loadingDialog;
        dialogHelper.dialog.disMiss(true);
        // A null callback throws here after the dialog has closed, so showRetryError needs a
        // non-null one.
        confirmCallback.onConfirm();
    }
}
