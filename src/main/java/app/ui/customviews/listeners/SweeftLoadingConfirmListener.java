package app.ui.customviews.listeners;

import android.view.View;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

/**
 * The confirm button of a SweeftLoading; with no listener set the click does nothing.
 */
public class SweeftLoadingConfirmListener implements View.OnClickListener {

    public final SweeftLoading loading;

    public SweeftLoadingConfirmListener(SweeftLoading loading) {
        this.loading = loading;
    }

    @Override
    public void onClick(View v) {
        if (loading.confirmClickListener != null)
            loading.confirmClickListener.onRetry();
    }
}
