/*
 * Click listener forwarding to host.openRequestRepair with the fixed id "10" and a two-word
 * Persian label.
 */
package app.list;

import android.view.View;

public class OilChangeClickListener implements View.OnClickListener {

    public final MainTabFragment host;

    public OilChangeClickListener(MainTabFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.openRequestRepair("10", "تعویض روغن");
    }

}
