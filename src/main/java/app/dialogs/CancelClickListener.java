/*
 * Closes the CancelEventDialog it was built with by calling cancel on it when the clicked view is
 * tapped.
 */
package app.dialogs;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final CancelEventDialog dialog;

    public CancelClickListener(CancelEventDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
