package app.callbacks2;

import lorrirex.org.template.Activitys.MyCity;
import app.events.ui.ItemListAdapter;

/**
 * A tapped location is the pick of MyCity's current level.
 */
public class CityChangeCallback implements ItemListAdapter.ItemSelectListener {
    public final MyCity city;

    public CityChangeCallback(MyCity myCity) {
        this.city = myCity;
    }

    @Override
    public void onItemSelected(String nameID, String nameFa, int tag) {
        city.selectLocation(nameID, nameFa);
    }
}
