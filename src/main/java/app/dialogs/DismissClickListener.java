/*
 * Closes the InfoCallDialog it was built with by calling cancel on it when the clicked view is
 * tapped.
 */
package app.dialogs;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final InfoCallDialog dialog;

    public DismissClickListener(InfoCallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
