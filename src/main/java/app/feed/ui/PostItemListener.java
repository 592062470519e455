/*
 * Turns a PowerMenu item tap into a result string. The item's position is passed as decimal text,
 * so position 3 becomes "3". The adapter's powerMenu is dismissed only after the callback returns.
 */
package app.feed.ui;

import app.callback.ResultCallback;

import com.skydoves.powermenu.OnMenuItemClickListener;

public class PostItemListener implements OnMenuItemClickListener {
    public final ResultCallback callback;

    @Override public void onItemClick(int position, Object v) {
        com.skydoves.powermenu.PowerMenuItem item = (com.skydoves.powermenu.PowerMenuItem) v;
        callback.onResult(new StringBuilder().append(position).append("").toString());
        host.powerMenu.dismiss();
    }

    public PostItemListener(InstaContentAdapter host, ResultCallback callback) {

        this.host = host;
        this.callback = callback;
    }

    public final InstaContentAdapter host;
}
