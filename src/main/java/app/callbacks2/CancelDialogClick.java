/*
 * Click handler that cancels the dialog passed to its constructor whenever the clicked view fires.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

import lorrirex.org.template.Activitys.Registery;

public class CancelDialogClick implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogClick(Registery host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
