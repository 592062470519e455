/*
 * Cancels the given dialog when its button is clicked; the owner passed to the constructor is not
 * kept.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

public class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(AddBalanceClickListener owner, Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
