/*
 * Next-page button: increments the report's page field before calling loadPage, so the load runs
 * after the change.
 */
package app.factor;

import android.view.View;

import lorrirex.org.template.Activitys.WellaLor.Report;

public class ReportNextPageClickListener implements View.OnClickListener {
    public final Report report;

    public ReportNextPageClickListener(Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        report.page++;
        report.loadPage();
    }
}
