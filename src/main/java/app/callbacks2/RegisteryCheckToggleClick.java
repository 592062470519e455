/*
 * Click handler that flips the registration screen's law checkbox to its opposite state, so a view
 * other than the box can toggle it.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.Registery;

public class RegisteryCheckToggleClick implements View.OnClickListener {
    public final Registery registery;

    public RegisteryCheckToggleClick(Registery registery) {
        this.registery = registery;
    }

    @Override
    public void onClick(View v) {
        registery.lawCheckBox.setChecked(!registery.lawCheckBox.isChecked());
    }
}
