package app.launch;

import app.callback.ResultCallback;

/**
 * Hands the fetched version file to the callback on the UI thread, since the callback may show
 * the update dialog or start the download.
 */
public class VersionResultPoster implements Runnable {
    public final ResultCallback callback;
    public final String result;

    public VersionResultPoster(ResultCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
