package app.callbacks2;

import lorrirex.org.template.Activitys.MyCity;
import app.events.ui.ItemListAdapter;

/**
 * The selection handler is empty, and the MyCity argument is not kept.
 */
public class CityChangeCallback implements ItemListAdapter.ItemSelectListener {
    public CityChangeCallback(MyCity myCity) {
    }

    @Override
    public void onItemSelected(String nameID, String nameFa, int tag) {
    }
}
