/*
 * Keeps the fragment's selectedCount and the send-request button in step with the selection count
 * that the expert adapter reports.
 */
package app.list;

import android.view.View;

import app.events.ui.ExpertAdapter;

public class RequestCountUpdater implements ExpertAdapter.ExpertListener{
    public final RequestRepairFragment owner;

    public RequestCountUpdater(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void updateRequestCount(int count) {
        // Zero hides the button, a positive count shows it, e.g. 3 gives "(3)".
        owner.selectedCount = count;
        // A count of zero or below takes the else branch, which puts back the plain label and
        // removes the button from the layout.
        if (owner.selectedCount > 0){
            owner.sendRequestButton.setText("درخواست نوبت("+count+")");
            owner.sendRequestButton.setVisibility(View.VISIBLE);
        } else {
            owner.sendRequestButton.setText("درخواست نوبت");
            owner.sendRequestButton.setVisibility(View.GONE);
        }
    }
}
