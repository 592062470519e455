package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.MyWallet;
import lorrirex.org.template.Activitys.mainActive;

/**
 * Opens MyWallet from mainActive with a plain intent and no extras. It starts the same screen as
 * MainWalletClick.
 */
public class WalletOpenClick implements View.OnClickListener {
    public final mainActive activity;

    public WalletOpenClick(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivity(intent);
    }
}
