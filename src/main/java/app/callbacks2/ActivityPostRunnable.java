/*
 * Runs on the UI thread after ExpertTaskRunnable's sync and, if the syncer has a listener, passes
 * that ExpertSearchCallback's kept response to FirstPageLoading.handleUserInfo.
 */
package app.callbacks2;

public class ActivityPostRunnable implements Runnable {
    public final ExpertTaskRunnable task;

    public ActivityPostRunnable(ExpertTaskRunnable task) {
        this.task=task;
    }

    @Override
    public void run() {
        if (task.owner.syncer.listener != null) {
            ExpertSearchCallback syncListener = (ExpertSearchCallback) task.owner.syncer.listener;
            syncListener.owner.loading.handleUserInfo(syncListener.value);
        }
    }
}
