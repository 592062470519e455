/*
 * Runs a full sync for a code, then posts ActivityPostRunnable to the UI thread, so user info is
 * handled only after syncAll returns.
 */
package app.callbacks2;

public class ExpertTaskRunnable implements Runnable {

    public final DataListCallback owner;
    public final String code;

    public ExpertTaskRunnable(DataListCallback owner, String code) {
        this.owner=owner;
        this.code=code;
    }

    @Override
    public void run() {
        owner.syncer.syncAll(code);
        owner.syncer.activity.runOnUiThread(new ActivityPostRunnable(this));
    }
}
