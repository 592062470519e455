/*
 * Click listener that calls openRequestRepair on its MainTabFragment with the fixed id "3" and its
 * Persian label.
 */
package app.list;

import android.view.View;

public class BrakeClickListener implements View.OnClickListener {

    public final MainTabFragment host;

    public BrakeClickListener(MainTabFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.openRequestRepair("3", "جلوبندی");
    }

}
