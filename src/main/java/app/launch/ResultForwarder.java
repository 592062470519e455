/*
 * Adapts a TapTargetView listener to a ResultCallback: a tap on the target dismisses the view,
 * then calls the callback with an empty string.
 */
package app.launch;

import app.callback.ResultCallback;

public final class ResultForwarder extends com.getkeepsafe.taptargetview.TapTargetView.Listener{
    public final ResultCallback callback;

    public ResultForwarder(ResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onTargetClick(com.getkeepsafe.taptargetview.TapTargetView skipResult) {
        skipResult.dismiss(true);
        callback.onResult("");
    }
}
