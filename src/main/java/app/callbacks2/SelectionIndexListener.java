/*
 * Stores the index of the item chosen in the selection view as the registration screen's
 * datingWay. The item's value string is ignored.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Registery;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class SelectionIndexListener implements cv_selection_array.ItemSelectedListener {
    public final Registery host;

    public SelectionIndexListener(Registery host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(int index, String value) {
        host.datingWay = index;
    }
}
