/*
 * Click listener that makes its MainTabFragment open a repair request for id "2" with a fixed
 * Persian label.
 */
package app.list;

import android.view.View;

public class ElectricalClickListener implements View.OnClickListener {

    public final MainTabFragment host;

    public ElectricalClickListener(MainTabFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.openRequestRepair("2", "برقکاری");
    }

}
