/*
 * Closes the ShowUserEventDialog it was built with by calling cancel on it when the clicked view
 * is tapped.
 */
package app.dialogs;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final ShowUserEventDialog dialog;

    public CloseClickListener(ShowUserEventDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
