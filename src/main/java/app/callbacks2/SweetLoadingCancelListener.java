package app.callbacks2;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class SweetLoadingCancelListener implements SweeftLoading.CancelListener {
    public final NewsContentCallback owner;

    public SweetLoadingCancelListener(NewsContentCallback owner) {
        this.owner =owner;
    }

    @Override
    public void onCancel() {
        // The loading view's retry button asks the news screen again.
        owner.content.loadNews();
    }
}
