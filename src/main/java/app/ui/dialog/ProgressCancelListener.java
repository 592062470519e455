/*
 * Cancel-button handler installed by DialogHelper.showLoading. It marks the clicked dialog as
 * closing, starts the exit animations of its dialog and background views, and then calls
 * cancel(true) on the ApiClient's request.
 */
package app.ui.dialog;

import app.net.upload.ApiClient;
import app.core.base.ui.widget.LoadingDialog;

/**
 * Plays the closing animation of the dialog and
 * cancels the running request when cancel is pressed
 */
public class ProgressCancelListener implements LoadingDialog.DialogButtonListener {

    public final DialogHelper dialogHelper;
    public final ApiClient task;

    @Override
    public void onClick(LoadingDialog dialog) {
        // All steps share one try, and the request is cancelled last. It is cancelled only if the
        // earlier view and animation calls complete, and any exception is dropped silently.
        try {
            dialogHelper.dialog = dialog;
            LoadingDialog shownDialog = dialogHelper.dialog;
            shownDialog.isClosing = true;
            shownDialog.dialogView.startAnimation(shownDialog.dialogExitAnimation);
            shownDialog.backgroundView.startAnimation(shownDialog.backgroundExitAnimation);
            task.request.cancel(true);
        } catch (Exception ignored) {
        }
    }

    public ProgressCancelListener(DialogHelper dialogHelper, ApiClient task) {
        this.dialogHelper = dialogHelper;
        this.task = task;
    }
}
