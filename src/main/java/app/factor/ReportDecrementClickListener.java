/*
 * Click handler that decrements the report's counter, sets changeType to 2 (the increment button
 * sets 1), then reloads the report.
 */
package app.factor;

import android.view.View;

import lorrirex.org.template.Activitys.WellaLor.Report;

public class ReportDecrementClickListener implements View.OnClickListener {
    public final Report report;

    public ReportDecrementClickListener(Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        report.counter--;
        report.changeType = 2;
        report.loadReport();
    }
}
