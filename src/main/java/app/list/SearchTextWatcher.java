/*
 * Copies each edit of the search box into RequestRepairFragment.searchText, so later searches read
 * it without touching the view.
 */
package app.list;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the fragment's searchText equal to the search box, for SearchPanelListener.
 */
public class SearchTextWatcher implements TextWatcher {
    public final RequestRepairFragment owner;

    public SearchTextWatcher(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, clears included, so an empty box leaves searchText as an empty
        // string.
        owner.searchText = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Ignore
    }
}
