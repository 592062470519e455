/*
 * Accept-button handler installed by DialogHelper.showMessage. It stores the clicked dialog in the
 * helper, closes it with disMiss(false), and only then runs the optional callback, so a null
 * callback just closes the dialog.
 */
package app.ui.dialog;

import app.core.base.ui.widget.LoadingDialog;

/**
 * Dismisses the dialog and runs the callback, if there is one
 */
public class DismissDialogListener implements LoadingDialog.DialogButtonListener {

    public final DialogHelper dialogHelper;
    public final DialogHelper.ConfirmCallback callback;

    public DismissDialogListener(DialogHelper dialogHelper, DialogHelper.ConfirmCallback callback) {
        this.dialogHelper = dialogHelper;
        this.callback = callback;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        dialogHelper.dialog = loadingDialog;
        dialogHelper.dialog.disMiss(false);
        if (callback != null) callback.onConfirm();
    }
}
