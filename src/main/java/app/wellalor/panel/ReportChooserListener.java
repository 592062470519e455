/*
 * Turns a report chosen in ChooiseReport into an AddFactor launch. It passes the car's group,
 * number, year, color and type as string extras, with fixed show and isMe flags.
 */
package app.wellalor.panel;

import android.content.Intent;

import lorrirex.org.template.Activitys.ChooiseReport;
import lorrirex.org.template.Activitys.WellaLor.AddFactor;

public class ReportChooserListener implements ChooiseReport.ReportCallback {

    public final WellaLorFragment owner;

    public ReportChooserListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReportSelected(int carGroup, String carNum, int manYear, int carColor, int carType, String owner, String fMobile, long sMobile) {
        Intent intent = new Intent(this.owner.getActivity(), AddFactor.class);
        intent.putExtra("idg", "" + carGroup);
        intent.putExtra("NO", carNum);
        intent.putExtra("show", "false");
        intent.putExtra("pYear", "" + manYear);
        intent.putExtra("tColor", "" + carColor);
        intent.putExtra("tCar", "" + carType);
        intent.putExtra("isMe", "true");

        this.owner.startActivity(intent);
    }

}
