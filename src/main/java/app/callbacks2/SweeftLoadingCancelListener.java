package app.callbacks2;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class SweeftLoadingCancelListener implements SweeftLoading.RetryCallback {
    public final NewsContentCallback owner;

    public SweeftLoadingCancelListener(NewsContentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Retry asks the server for the same article again.
        owner.content.loadNews();
    }
}
