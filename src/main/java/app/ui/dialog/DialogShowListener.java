package app.ui.dialog;

import app.net.upload.ApiClient;
import app.core.base.ui.widget.LoadingDialog;

/**
 * Plays the closing animation of the dialog and
 * cancels the running request when cancel is pressed
 */
public class DialogShowListener implements LoadingDialog.DialogButtonListener {

    public final DialogHelper dialogHelper;
    public final ApiClient task;

    /**
     * Runs the same steps as ProgressCancelListener but catches nothing, so an exception from the
     * views stops the request from being cancelled.
     */
    @Override
    public void onClick(LoadingDialog loadingDialog) {
        // Stores the shown dialog so later helper calls act on it.
        dialogHelper.dialog = loadingDialog;
        LoadingDialog shownDialog = dialogHelper.dialog;
        shownDialog.isClosing = true;
        shownDialog.dialogView.startAnimation(shownDialog.dialogExitAnimation);
        shownDialog.backgroundView.startAnimation(shownDialog.backgroundExitAnimation);

        task.request.cancel(true);
    }

    public DialogShowListener(DialogHelper dialogHelper, ApiClient task) {
        this.dialogHelper = dialogHelper;
        this.task = task;
    }
}
