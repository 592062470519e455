package app.core.base.ui.widget;

/**
 * Posted by LoadingDialogExitListener to close the window after the exit animation.
 */
public class LoadingDialogCloseTask implements Runnable {

    public final LoadingDialog dialog;

    public LoadingDialogCloseTask(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.closeWindow();
    }
}
