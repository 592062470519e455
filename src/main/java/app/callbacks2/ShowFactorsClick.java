package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.mainActive;

/**
 * Opens the issued factors, then lets the main screen tidy up (closes the drawer).
 */
public class ShowFactorsClick implements View.OnClickListener {
    public final mainActive host;

    public ShowFactorsClick(mainActive host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.reportLauncher.openReport();
        host.onFactorsOpened();
    }
}
