/*
 * When the item's download button is tapped, shows a horizontal ProgressDialog starting at 0 and
 * starts the item's FileDownloader. A DownloadProgressListener updates and closes that dialog.
 * Cancelling the dialog cancels the download through DownloadCancelListener. item and context are
 * read by both helper listeners.
 */
package app.ui.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

public class DownloadClickListener implements View.OnClickListener {

    public final DownloadItemView item;
    public final Context context;

    public DownloadClickListener(DownloadItemView item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        ProgressDialog progressDialog = new ProgressDialog(context);

        progressDialog.setMessage("درحال دانلود");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.setProgress(0);

        progressDialog.show();

        item.downloader.start();
        item.downloader.listener = new DownloadProgressListener(this, progressDialog);

        progressDialog.setOnCancelListener(new DownloadCancelListener(this));
    }


}
