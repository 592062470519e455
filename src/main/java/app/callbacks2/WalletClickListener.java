/*
 * Drawer click handler that opens the wallet screen.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.MyWallet;
import lorrirex.org.template.Activitys.mainActive;

public class WalletClickListener implements View.OnClickListener {
    public final mainActive active;

    public WalletClickListener(mainActive active){
        this.active=active;
    }
    @Override
    public void onClick(View view) {
        Intent i = new Intent(active, MyWallet.class);
        active.startActivity(i);
        // The drawer is closed after the wallet screen is started.
        active.closeDrawer();
    }
}
