/*
 * Opens the ChooiseReport activity with a fixed title and type "3000", then installs a
 * FactorOpenListener bound to this launcher.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;

import lorrirex.org.template.Activitys.ChooiseReport;

public class ReportLauncher{
    public Activity activity;

    public ReportLauncher(Activity activity) {
        this.activity = activity;
    }

    public void openReport(){
        String reportText = "فاکتورهای صادر شده";
        Intent intent = new Intent(activity, ChooiseReport.class);
        intent.putExtra("title", reportText);
        intent.putExtra("type", "3000");
        activity.startActivity(intent);
        // The listener lives in a static field, so each launch replaces the one set by any earlier
        // launch.
        ChooiseReport.listener = new FactorOpenListener(this);
    }
}
