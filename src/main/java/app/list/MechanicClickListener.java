/*
 * Click listener that asks its MainTabFragment to open a repair request with id "1" and a Persian
 * label.
 */
package app.list;

import android.view.View;

public class MechanicClickListener implements View.OnClickListener {

    public final MainTabFragment host;

    public MechanicClickListener(MainTabFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.openRequestRepair("1", "مکانیک");
    }

}
