package app.callbacks2;

import android.app.Dialog;
import android.view.View;

public class DialogCancelClick2 implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * changePasswordClick is not stored; a click only cancels the dialog.
     */
    public DialogCancelClick2(ChangePasswordClick changePasswordClick, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
