package app.callbacks2;

/**
 * Failure of the list-all sync started by FirstPageResponseListener.
 */
public class SyncFailedAction {

    public void onFailed(FirstPageResponseListener owner) {
        // The 24 h mark was set before the sync started; clearing it makes the retry sync again.
        owner.loading.store.store.setPref("expire", "");
        // Same retry dialog as a failed user-info request; retry fetches the user info again.
        owner.onResult("list-all failed");
    }
}
