/*
 * Implements MyFirebaseIntanceIdService's token listener for a Registery, but declares no methods
 * of its own and only stores the screen.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Registery;
import lorrirex.org.template.MyFirebaseIntanceIdService;

public class RegisteryTokenListener implements MyFirebaseIntanceIdService.TokenListener {
    public final Registery registery;

    public RegisteryTokenListener(Registery registery) {
        this.registery = registery;
    }
}
