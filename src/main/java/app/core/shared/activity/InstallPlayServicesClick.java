package app.core.shared.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lorrirex.org.template.Activitys.Login;

/**
 * "Install" of the dialog shown when the push token cannot be had because Google Play services
 * is missing: opens its page in the store.
 */
public class InstallPlayServicesClick implements View.OnClickListener {
    public final Login login;

    public InstallPlayServicesClick(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
    }
}
