package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.MyCitySearch;

/**
 * Back-arrow click for MyCitySearch that calls its onBackPressed, the same as pressing the system
 * back key.
 */
public class SearchBackClick implements View.OnClickListener {
    public final MyCitySearch search;

    public SearchBackClick(MyCitySearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        search.onBackPressed();
    }
}
