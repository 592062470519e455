/*
 * Makes a set of custom check boxes behave as a single-choice list for a ReportDialog. Each box's
 * tag is its report type: on a click the listener stores the box and its tag in the shared
 * ReportDialog, unchecks the box tagged with the previous type, and shows or hides the reason
 * input depending on whether the box is the layout's last child.
 */
package app.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import lorrirex.org.template.Utils.CustomViews.cv_checkBox;

public class CheckBoxListener implements cv_checkBox.OnCheckClickListener {

    public final ReportDialog owner;
    public final cv_checkBox checkBox;
    public final LinearLayout layout;

    public CheckBoxListener(ReportDialog owner, cv_checkBox checkBox, LinearLayout layout) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.layout = layout;
    }

    @Override
    public void onCheck(boolean isChecked) {
        owner.selectedCheckBox = checkBox;

        if (!owner.selectedCheckBox.getTag().toString().equals(owner.reportType)) {
            try {
                // When no child carries the previous tag, for example the initial empty type, the
                // lookup yields null and the resulting exception is caught so the click still goes
                // on.
                cv_checkBox radioButton = layout.findViewWithTag(owner.reportType);
                radioButton.setChecked(false);
            } catch (Exception e) {
            }

        } else {
            // Clicking the box that is already selected keeps it checked instead of letting it
            // toggle off.
            checkBox.setChecked(true);
        }

        // The stored type is what SubmitClickListener later checks and sends.
        owner.reportType = checkBox.getTag().toString();

        // the last option is "other" and asks for a written reason
        if (checkBox == layout.getChildAt(layout.getChildCount() - 1)) {
            owner.reasonInput.setVisibility(View.VISIBLE);
        } else {
            owner.reasonInput.setVisibility(View.GONE);
            owner.reasonInput.setText("");
        }
    }
}
