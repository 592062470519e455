/*
 * Sync listener that keeps the first-page response value, which ActivityPostRunnable later passes
 * to handleUserInfo once the sync has run.
 */
package app.callbacks2;

public class ExpertSearchCallback implements DataSyncer.SyncListener {

    public final FirstPageResponseListener owner;
    public final String value;
    // Told by DataListCallback when list-all fails.
    public final SyncFailedAction callback = new SyncFailedAction();

    public ExpertSearchCallback(FirstPageResponseListener owner, String value) {
        this.owner=owner;
        this.value=value;
    }
}
