/*
 * Starts a file download when a slider page's download button is tapped. If the downloader reports
 * the file as already downloaded, it only shows a toast. Otherwise it shows a horizontal progress
 * dialog at zero and starts the downloader. It then connects a DownloadCallback to the downloader
 * and a CancelListener to the dialog.
 */
package app.ui.slider;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.net.upload.FileDownloader;

public class DownloadClickListener implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final FileDownloader downloader;

    @Override
    public void onClick(View v) {
        if (downloader.isDownloaded()) {
            Toast.makeText(adapter.context, "این فایل قبلا دانلود شده است", Toast.LENGTH_LONG).show();
            // Returning early means no dialog is shown and no second download is started.
            return;
        }
        ProgressDialog dialog = new ProgressDialog(adapter.context);
        dialog.setMessage("درحال دانلود");
        // The horizontal bar displays the numeric progress fed by DownloadCallback.
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setProgress(0);
        dialog.show();
        downloader.start();
        downloader.listener = new DownloadCallback(this, dialog);
        dialog.setOnCancelListener(new CancelListener(this));
    }

    public DownloadClickListener(SliderAdapter adapter, FileDownloader fileDownloader) {
        this.adapter = adapter;
        this.downloader = fileDownloader;
    }
}
