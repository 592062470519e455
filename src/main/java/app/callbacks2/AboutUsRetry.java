/*
 * Retry action for AboutUsCallback: confirming the error dialog reloads the owning AboutUs screen.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.AboutUs;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class AboutUsRetry implements SweeftLoading.OnConfirmListener {
    public final AboutUsCallback owner;

    public AboutUsRetry(AboutUsCallback aboutUsCallback) {
        this.owner=aboutUsCallback;
    }

    @Override
    public void onConfirm() {
        // The screen is reached through the callback's owner field.
        AboutUs.refresh(owner.owner);
    }
}
