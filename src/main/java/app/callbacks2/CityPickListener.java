/*
 * Receives the city picked on the search screen and writes it back to the registration screen. The
 * value becomes cityId and the text labels the city button.
 */
package app.callbacks2;

import app.events.ui.ItemListAdapter;
import app.util.LogHelper;

public class CityPickListener implements ItemListAdapter.ItemSelectListener {
    public final CityPickerOpener opener;

    public CityPickListener(CityPickerOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onItemSelected(String value, String text, int index) {
        opener.host.cityId = LogHelper.concat(value, "");
        opener.host.btnMyCity.setText(text);
    }
}
