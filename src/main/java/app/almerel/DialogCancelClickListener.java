/*
 * Click handler that cancels the dialog it was given, so any cancel listener on that dialog runs
 * as the dialog closes.
 */
package app.almerel;

import android.app.Dialog;
import android.view.View;

import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;

public class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClickListener(mainAlmeRel degree, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
