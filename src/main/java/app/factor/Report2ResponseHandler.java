package app.factor;

import lorrirex.org.template.Activitys.WellaLor.Report2;

import app.net.upload.ApiClient;

public class Report2ResponseHandler implements ApiClient.ApiCallback {
    public final Report2 report;

    public Report2ResponseHandler(Report2 report) {
        this.report = report;
    }

    @Override
    public void onResult(String s) {
    }

    @Override
    public void onResultWithMessages(String s, String[] strings) {
        // Any reply is kept on the screen, which then shows it.
        report.reply = s;
        Report2.refreshReport(report);
    }
}
