package app.feed.ui;

import app.callback.ResultCallback;

import e.x.a.p;

public class PostItemListener implements p {
    public final ResultCallback callback;

    @Override public void a(int position, Object v) {
        e.x.a.q item = (e.x.a.q) v;
        // The position goes out as a decimal string, matching the "0" to "3" cases in
        // PostMenuListener.
        callback.onResult(new StringBuilder().append(position).append("").toString());
        host.powerMenu.a();
    }

    public PostItemListener(InstaContentAdapter host, ResultCallback callback) {

        this.host = host;
        this.callback = callback;
    }

    public final InstaContentAdapter host;
}
