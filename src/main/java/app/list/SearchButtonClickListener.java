/*
 * Runs the fragment's expert search when the search button is clicked.
 */
package app.list;

import android.view.View;

public class SearchButtonClickListener implements View.OnClickListener {
    public final RequestRepairFragment owner;

    public SearchButtonClickListener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onClick(View v) {
        owner.searchExperts();
    }
}
