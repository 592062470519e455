/*
 * Cancels the given dialog on the first-page loading screen when its button is clicked; the
 * loading argument is not kept.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

import lorrirex.org.template.Activitys.FirstPageLoading;

public class LoadingDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public LoadingDialogCancelListener(FirstPageLoading loading, Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
