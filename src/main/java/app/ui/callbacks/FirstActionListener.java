/*
 * Handles a LoadingDialog button click by calling the callback's onFirstAction and then dismissing
 * the stored dialog, not the click's sender, with dismissDialog(false).
 */
package app.ui.callbacks;

import app.core.base.ui.widget.LoadingDialog;

public final class FirstActionListener implements LoadingDialog.DialogButtonListener {
    public final ActionCallback callback;
    public final LoadingDialog dialog;

    @Override
    public void onClick(LoadingDialog sender) {
        callback.onFirstAction();
        dialog.dismissDialog(false);
    }

    public FirstActionListener(ActionCallback callback, LoadingDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
