/*
 * Click listener that calls host.openRequestRepair with the fixed id "4" and a two-word Persian
 * label.
 */
package app.list;

import android.view.View;

public class EngineTuneClickListener implements View.OnClickListener {

    public final MainTabFragment host;

    public EngineTuneClickListener(MainTabFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.openRequestRepair("4", "تنظیم موتور");
    }

}
