/*
 * TextWatcher tied to one MyCitySearch screen; only afterTextChanged acts, calling
 * loadSearchResults with no argument, so the Editable handed in is not used.
 */
package app.core.shared.activity;

import android.text.Editable;
import android.text.TextWatcher;

import lorrirex.org.template.Activitys.MyCitySearch;

/**
 * Runs the city search again on every change of the search text.
 */
public class SearchTextWatcher implements TextWatcher {
    public final MyCitySearch search;

    public SearchTextWatcher(MyCitySearch search) {
        this.search = search;
    }

    /**
     * Left empty, as is onTextChanged, so the search runs once per edit, after the text has
     * changed.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search.loadSearchResults();
    }
}
