/*
 * Reads the server reply for the wage report. It either shows a message, parses and shows the
 * DataWage rows, or shows an error whose retry reloads the page.
 */
package app.factor;

import lorrirex.org.template.Activitys.WellaLor.Report;
import lorrirex.org.template.datas.DataWage;

import app.net.upload.ApiClient;

import com.google.gson.Gson;
import com.yoozcar.app.R;

import java.util.ArrayList;

public class ReportResponseHandler implements ApiClient.ApiCallback {
    public final Report report;

    public ReportResponseHandler(Report report) {
        this.report = report;
    }

    @Override
    public void onResultWithMessages(String s, String[] strings) {
        // -1 and -2 show a message, a reply over five characters holds the rows, and any other
        // reply gets a retry.
        if (s.equals("-1")) {
            report.showSimpleMessage("", report.getResources().getString(R.string.invalidUser));
        } else if (s.equals("-2")) {
            report.showSimpleMessage("", "موردی یافت نشد");
        } else if (s.length() > 5) {
            // ReportRowsType carries the generic list type, which a plain class literal would
            // lose.
            ArrayList<DataWage> rows = new Gson().fromJson(s, new ReportRowsType().getType());
            report.showRows(rows);
        } else {
            // A short reply such as "0", or an empty array "[]" of two characters, ends here, so
            // an empty list never reaches showRows.
            report.showErrorWithRetry(new ReportLoadingRetryListener(this));
        }
    }

    @Override
    public void onResult(String s) {
        // This callback form always counts as a failure.
        report.showErrorWithRetry(new ReportLoadingRetryListener(this));
    }
}
