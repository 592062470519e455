/*
 * Click handler that increments the report's counter, sets changeType to 1 (the decrement button
 * sets 2), then reloads the report.
 */
package app.factor;

import android.view.View;

import lorrirex.org.template.Activitys.WellaLor.Report;

public class ReportIncrementClickListener implements View.OnClickListener {
    public final Report report;

    public ReportIncrementClickListener(Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        report.counter++;
        report.changeType = 1;
        report.loadReport();
    }
}
