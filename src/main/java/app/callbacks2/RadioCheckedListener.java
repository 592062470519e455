/*
 * Shows a toast when the checked radio button of a group changes.
 */
package app.callbacks2;

import android.app.Activity;
import android.widget.RadioGroup;

import lorrirex.org.template.App;

public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final Activity activity;

    public RadioCheckedListener(FactorDialog factorDialog, final Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The toast shows the RadioGroup's own view id, not the checked id passed in.
        App.showFontToast(activity,""+radioGroup.getId());
    }
}
