/*
 * Checkbox change listener for Registery whose body is empty. The screen passed in is not stored,
 * so state changes run no code here.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import lorrirex.org.template.Activitys.Registery;

public class RegisteryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public RegisteryCheckedListener(Registery registery) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
