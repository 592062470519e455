/*
 * When the download progress dialog is cancelled, shows a long toast and calls cancel(true) on the
 * item's downloader task.
 */
package app.ui.download;

import android.content.DialogInterface;
import android.widget.Toast;

public class DownloadCancelListener implements DialogInterface.OnCancelListener {
    public final DownloadClickListener owner;

    public DownloadCancelListener(DownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Toast.makeText(owner.context, "دانلود لغو شد", Toast.LENGTH_LONG).show();
        owner.item.downloader.downloadTask.cancel(true);
    }
}
