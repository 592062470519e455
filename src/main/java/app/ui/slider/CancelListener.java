/*
 * When the download progress dialog is cancelled, shows a long toast on the adapter's context and
 * cancels the owner downloader's task with cancel(true), which allows an interrupt.
 */
package app.ui.slider;

import android.content.DialogInterface;
import android.widget.Toast;

public class CancelListener implements DialogInterface.OnCancelListener {
    public final DownloadClickListener owner;

    @Override
    public void onCancel(DialogInterface dialog) {
        Toast.makeText(owner.adapter.context, "دانلود لغو شد", Toast.LENGTH_LONG).show();
        owner.downloader.downloadTask.cancel(true);
    }

    public CancelListener(DownloadClickListener owner) {
        this.owner = owner;
    }
}
