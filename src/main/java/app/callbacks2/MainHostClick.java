package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.mainActive;

/**
 * Click handler that reloads the wallet and then the main screen's content.
 */
public class MainHostClick implements View.OnClickListener {
    public final mainActive host;

    public MainHostClick(mainActive host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.walletHelper.refresh();
        host.refreshContent();
    }
}
