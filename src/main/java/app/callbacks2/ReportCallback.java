package app.callbacks2;

import lorrirex.org.template.Activitys.ChooiseReport;
import app.list.EventGroupFragment;

public class ReportCallback implements EventGroupFragment.ListResultListener {
    public ReportCallback(ChooiseReport chooiseReport) {
    }

    @Override
    public void onResult(int i, String s, int requestId, int k, int l, String t, String s2, long p) {
        // Passes every argument unchanged to the static ChooiseReport.listener. The constructor
        // argument is not kept.
        ChooiseReport.listener.onReportSelected(i, s, requestId, k, l, t, s2, p);
    }
}
