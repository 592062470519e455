package app.list;

import android.view.View;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

/**
 * Retry of a list: the error panel of an ItemListFragment reloads it from page 0, and the search
 * button of RequestRepairFragment reruns the search with the current filters.
 */
public class RetryClickListener implements SweeftLoading.ConfirmClickListener, View.OnClickListener {
    public final ItemListFragment list;
    public final RequestRepairFragment owner;

    public RetryClickListener(ItemListFragment list1) {
        list = list1;
        owner = null;
    }

    public RetryClickListener(RequestRepairFragment owner1) {
        list = null;
        owner = owner1;
    }

    @Override
    public void onRetry() {
        list.loadPage(0);
    }

    @Override
    public void onClick(View v) {
        owner.searchExperts();
    }
}
