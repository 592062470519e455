/*
 * Click listener that asks its MainTabFragment to open a repair request with id "5" and a fixed
 * Persian label.
 */
package app.list;

import android.view.View;

public class BodyworkClickListener implements View.OnClickListener {

    public final MainTabFragment host;

    public BodyworkClickListener(MainTabFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.openRequestRepair("5", "صافکاری");
    }

}
