/*
 * Opens the city search screen when the selection view is tapped. Before starting it, it stores a
 * CityPickListener in MyCitySearch's static itemListener, so the pick flows back to this
 * Registery.
 */
package app.callbacks2;

import android.content.Intent;

import lorrirex.org.template.Activitys.MyCitySearch;
import lorrirex.org.template.Activitys.Registery;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class CityPickerOpener implements cv_selection_array.OutsideClickListener {
    public final Registery host;

    public CityPickerOpener(Registery host) {
        this.host = host;
    }

    @Override
    public void onOutsideClick() {
        Intent i = new Intent(host, MyCitySearch.class);
        MyCitySearch.itemListener = new CityPickListener(this);
        host.startActivity(i);
    }
}
