/*
 * Handles a LoadingDialog button click by calling the callback's onSecondAction and then
 * dismissing the stored dialog, not the click's sender, with dismissDialog(false).
 */
package app.ui.callbacks;

import app.core.base.ui.widget.LoadingDialog;

public final class SecondActionListener implements LoadingDialog.DialogButtonListener {
    public final ActionCallback callback;
    public final LoadingDialog dialog;

    @Override
    public void onClick(LoadingDialog sender) {
        callback.onSecondAction();
        dialog.dismissDialog(false);
    }

    public SecondActionListener(ActionCallback callback, LoadingDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
