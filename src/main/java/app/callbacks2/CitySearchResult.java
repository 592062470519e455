/*
 * Passes a picked search result to MyCitySearch's static itemListener, when one is set, then
 * closes the search screen.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.MyCitySearch;
import app.events.ui.ItemListAdapter;

public class CitySearchResult implements ItemListAdapter.ItemSelectListener {
    public final MyCitySearch search;

    public CitySearchResult(MyCitySearch search) {
        this.search = search;
    }

    @Override
    public void onItemSelected(String nameID, String nameFa, int tag) {
        ItemListAdapter.ItemSelectListener listener = MyCitySearch.itemListener;
        // With no listener set, the pick is dropped, but the screen still finishes.
        if (listener != null) {
            listener.onItemSelected(nameID, nameFa, tag);
        }
        search.finish();
    }
}
