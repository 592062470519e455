/*
 * Starts MyWallet from mainActive with no extras, the same launch WalletOpenClick makes. Unlike
 * MainAddCarClick, it leaves the drawer as it is.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.MyWallet;
import lorrirex.org.template.Activitys.mainActive;

public class MainWalletClick implements View.OnClickListener {
    public final mainActive activity;

    public MainWalletClick(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity, MyWallet.class);
        activity.startActivity(myIntent);
    }
}
