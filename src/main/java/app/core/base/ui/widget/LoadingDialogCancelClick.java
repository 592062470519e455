package app.core.base.ui.widget;

import android.view.View;

/**
 * Cancel button: runs cancelListener, or cancels the dialog when none is set.
 */
public class LoadingDialogCancelClick implements View.OnClickListener {

    public final LoadingDialog dialog;

    public LoadingDialogCancelClick(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelListener != null)
            dialog.cancelListener.onClick(dialog);
        else
            dialog.disMiss(true);
    }
}
