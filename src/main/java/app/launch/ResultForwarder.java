package app.launch;

import app.callback.ResultCallback;

public final class ResultForwarder extends e.k.a.r.a_2{
    public final ResultCallback callback;

    /**
     * Every result reported to the callback is the empty string.
     */
    public ResultForwarder(ResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void c(e.k.a.r skipResult) {
        // This runs before the callback, so true is passed even if the callback throws.
        skipResult.a(true);
        callback.onResult("");
    }
}
