/*
 * Holds a MainTabFragment and an item list as an ItemSliderView.ItemActionListener; no methods are
 * declared here.
 */
package app.list;

import app.ui.adapter.ItemSliderView;

import java.util.ArrayList;

public class ItemsCallback implements ItemSliderView.ItemActionListener {

    public final MainTabFragment host;

    public final ArrayList items;

    public ItemsCallback(MainTabFragment host, ArrayList items) {
        this.host = host;
        this.items = items;
    }
}
