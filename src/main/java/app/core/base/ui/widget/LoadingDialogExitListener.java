package app.core.base.ui.widget;

import android.view.animation.Animation;

/**
 * Closes the dialog's window once the card's exit animation has played.
 */
public class LoadingDialogExitListener implements Animation.AnimationListener {

    public final LoadingDialog dialog;

    public LoadingDialogExitListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted, because the window must not go while the view is still drawing this frame.
        dialog.dialogView.post(new LoadingDialogCloseTask(dialog));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
