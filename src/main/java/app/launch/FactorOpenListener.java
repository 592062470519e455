package app.launch;

import android.content.Intent;

import lorrirex.org.template.Activitys.ChooiseReport;
import lorrirex.org.template.Activitys.WellaLor.AddFactor;

/**
 * A picked report of the issued-factors list (type 3000) opens its factor for viewing; the
 * workman's ReportChooserListener opens the same screen to write one (show "false").
 */
public class FactorOpenListener implements ChooiseReport.ReportCallback {
    public final ReportLauncher owner;

    public FactorOpenListener(ReportLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onReportSelected(int carGroup, String carNum, int manYear, int carColor, int carType, String title, String date, long userId) {
        Intent intent = new Intent(owner.activity, AddFactor.class);
        intent.putExtra("idg", "" + carGroup);
        intent.putExtra("NO", carNum);
        intent.putExtra("show", "true");
        intent.putExtra("pYear", "" + manYear);
        intent.putExtra("tColor", "" + carColor);
        intent.putExtra("tCar", "" + carType);
        intent.putExtra("isMe", "false");
        owner.activity.startActivity(intent);
    }
}
