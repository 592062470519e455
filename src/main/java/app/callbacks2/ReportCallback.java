/*
 * Passes a report chosen in EventGroupFragment to ChooiseReport's static listener, with all of its
 * fields unchanged. The constructor argument is not kept.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.ChooiseReport;
import app.list.EventGroupFragment;

public class ReportCallback implements EventGroupFragment.ListResultListener {
    public ReportCallback(ChooiseReport chooiseReport) {
    }

    @Override
    public void onResult(int idg, String plate, int year, int color, int carType, String dateTime, String createTime, long workmanId) {
        ChooiseReport.listener.onReportSelected(idg, plate, year, color, carType, dateTime, createTime, workmanId);
    }
}
