/*
 * Toggles the select-all checkbox on click. The toggle fires any check-change listener attached to
 * that box.
 */
package app.list;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final RequestRepairFragment owner;

    public ToggleClickListener(RequestRepairFragment owner1) {
        owner = owner1;
    }
    @Override
    public void onClick(View v) {
        owner.selectAllCheck.toggle();
    }
}
