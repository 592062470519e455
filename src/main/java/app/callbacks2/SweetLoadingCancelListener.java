package app.callbacks2;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class SweetLoadingCancelListener implements SweeftLoading.CancelListener {
    public final SweetLoadingCallback owner;

    public SweetLoadingCancelListener(SweetLoadingCallback owner) {
        this.owner =owner;
    }

    @Override
    public void onCancel() {
        // Forwards a cancelled loading dialog to the host's onLoadingCanceled.
        owner.host.onLoadingCanceled();
    }
}
