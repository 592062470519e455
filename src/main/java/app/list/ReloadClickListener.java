/*
 * Runs the fragment's expert search again when the attached view is clicked.
 */
package app.list;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final RequestRepairFragment owner;

    public ReloadClickListener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onClick(View v) {
        owner.searchExperts();
    }
}
