/*
 * Receives the "list-all" reply requested by DataSyncer. A reply longer than five characters is
 * handed to ExpertTaskRunnable on a new thread; otherwise the sync listener is told the sync
 * failed.
 */
package app.callbacks2;

import app.net.upload.ApiClient;

public class DataListCallback implements ApiClient.ApiCallback {
    public final DataSyncer syncer;

    public DataListCallback(DataSyncer s) {
        this.syncer =s;
    }

    @Override
    public void onResult(String result) {
        if (syncer.listener!=null){
            // Requires the listener to be an ExpertSearchCallback; the cast throws for any other
            // SyncListener.
            ExpertSearchCallback search=(ExpertSearchCallback) syncer.listener;
            search.callback.onFailed(search.owner);
        }
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        if (result.length()>5){
            // Work on the reply runs off the calling thread.
            ExpertTaskRunnable r=new ExpertTaskRunnable(this,result);
            new Thread(r).start();
        } else {
            if (syncer.listener!=null){
                ExpertSearchCallback search=(ExpertSearchCallback) syncer.listener;
                search.callback.onFailed(search.owner);
            }
        }
    }
}
