/*
 * Confirm callback for the retry dialog: on confirm it resubmits the apprentice request for the
 * screen held by the response handler.
 */
package app.callbacks2;

import app.ui.dialog.DialogHelper;
import lorrirex.org.template.Activitys.IntroduceApprentice;

public class ApprenticeRefreshCallback implements DialogHelper.ConfirmCallback {
    public final ApprenticeResponseHandler holder;

    public ApprenticeRefreshCallback(ApprenticeResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        IntroduceApprentice.submitApprentice(holder.host);
    }
}
