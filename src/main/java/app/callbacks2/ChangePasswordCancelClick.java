/*
 * Click handler that cancels the dialog passed in along with the ChangePasswordClick, closing it
 * without sending any request.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

public class ChangePasswordCancelClick implements View.OnClickListener {
    public final Dialog dialog;

    public ChangePasswordCancelClick(ChangePasswordClick changePasswordClick, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
