/*
 * Click handler that opens the RemeberServices screen, building the Intent from the main
 * activity's context field.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.RemeberServices;
import lorrirex.org.template.Activitys.mainActive;

public class StartRememberClick implements View.OnClickListener {
    public final mainActive host;

    public StartRememberClick(mainActive host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent(host.context, RemeberServices.class));
    }
}
