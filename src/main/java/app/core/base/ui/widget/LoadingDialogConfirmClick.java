package app.core.base.ui.widget;

import android.view.View;

/**
 * Confirm button: runs confirmListener, or just closes the dialog when none is set.
 */
public class LoadingDialogConfirmClick implements View.OnClickListener {

    public final LoadingDialog dialog;

    public LoadingDialogConfirmClick(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null)
            dialog.confirmListener.onClick(dialog);
        else
            dialog.disMiss(false);
    }
}
