/*
 * Checks the report form and sends it. An option must be chosen; when the chosen box is the
 * layout's last child a reason of 1 to 400 characters is also required. Each failed check shows a
 * toast and returns without sending. A valid form becomes a DataReport with the post id, reason
 * text and type, which is posted with a new DialogHelper.
 */
package app.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataReport;

import app.ui.dialog.DialogHelper;

public class SubmitClickListener implements View.OnClickListener {

    public final ReportDialog owner;
    public final LinearLayout layout;
    public final String postId;

    public SubmitClickListener(ReportDialog owner, LinearLayout layout, String postId) {
        this.owner = owner;
        this.layout = layout;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        if (owner.reportType.equals("")) {
            App.showFontToast(owner.context, "\u0644\u0637\u0641\u0627 \u06cc\u06a9\u06cc \u0627\u0632 \u0645\u0648\u0627\u0631\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
            return;
        }

        // Compared by reference with the last child, the same test CheckBoxListener uses to show
        // the reason input.
        if (owner.selectedCheckBox == layout.getChildAt(layout.getChildCount() - 1)) {
            if (owner.reasonInput.getText().toString().length() == 0) {
                App.showFontToast(owner.context, "\u0644\u0637\u0641\u0627 \u062f\u0644\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f");
                return;
            }
            // A reason of exactly 400 characters passes, and 401 is refused.
            if (owner.reasonInput.getText().toString().length() > 400) {
                App.showFontToast(owner.context, "\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0631\u06a9\u062a\u0631 \u0647\u0627\u06cc \u0645\u062a\u0646 \u062f\u0644\u06cc\u0644 \u0634\u0645\u0627 \u0646\u0628\u0627\u06cc\u0633\u062a \u0628\u0632\u0631\u06af\u062a\u0631 \u0627\u0632 400 \u06a9\u0627\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f");
                return;
            }
        }

        DataReport report = new DataReport();
        report.id_post = postId;
        // Always copied; for other options it is empty, because CheckBoxListener clears the input
        // when a non-last box is chosen.
        report.txt = owner.reasonInput.getText().toString();
        report.type = owner.reportType;

        // Assigned before sendReport, which needs it for the loading dialog.
        owner.dialogManager = new DialogHelper(owner.context);
        owner.sendReport(report);
    }
}
