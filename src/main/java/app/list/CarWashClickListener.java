/*
 * Click listener that forwards to the host MainTabFragment's openRequestRepair with id "9" and a
 * fixed Persian label.
 */
package app.list;

import android.view.View;

public class CarWashClickListener implements View.OnClickListener {

    public final MainTabFragment host;

    public CarWashClickListener(MainTabFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.openRequestRepair("9", "کارواش");
    }

}
