package app.launch;

/**
 * Passes one push to a RequestViewHolder; posted to the UI thread by MyFirebaseMessagingService.
 */
public class StatusUpdater implements Runnable {
    public final RequestViewHolder holder;
    public final String title;
    public final String body;

    public StatusUpdater(RequestViewHolder holder, String title, String body) {
        this.holder = holder;
        this.title = title;
        this.body = body;
    }

    @Override
    public void run() {
        holder.updateStatus(title, body);
    }
}
