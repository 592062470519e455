package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.Registery;

/**
 * Restarts registration through the static helper on Registery, using the held instance.
 */
public class RegisteryEventsClick implements View.OnClickListener {
    public final Registery registery;

    public RegisteryEventsClick(Registery registery) {
        this.registery = registery;
    }

    @Override
    public void onClick(View v) {
        Registery.restartRegistration(registery);
    }
}
