/*
 * Click handler that calls the static Registery.restartRegistration and passes the screen it was
 * built for as the argument.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.Registery;

public class RegisteryEnterClick implements View.OnClickListener {
    public final Registery registery;

    public RegisteryEnterClick(Registery registery) {
        this.registery = registery;
    }

    @Override
    public void onClick(View v) {
        Registery.restartRegistration(registery);
    }
}
