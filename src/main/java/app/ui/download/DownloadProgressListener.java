/*
 * Receives FileDownloader callbacks for one download and drives its ProgressDialog. Success swaps
 * the row's download button for the open button and shows a success dialog. Failure only closes
 * the progress dialog and shows an error, leaving the download button in place for another try.
 */
package app.ui.download;

import android.app.ProgressDialog;
import android.view.View;

import app.net.upload.FileDownloader;
import app.core.base.ui.widget.LoadingDialog;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;
import lorrirex.org.template.App;

import com.yoozcar.app.R;

public class DownloadProgressListener implements FileDownloader.DownloadListener {

    public final DownloadClickListener owner;
    public final ProgressDialog progressDialog;

    public DownloadProgressListener(DownloadClickListener owner, ProgressDialog progressDialog) {

        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onStart() {

    }

    /**
     * ProgressDialog's default maximum is 100, so progress is shown as a percentage of that.
     */
    @Override
    public void onProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    /**
     * The result dialogs are built on App.appContext, not on the click's context; only the OK
     * label comes from owner.context.
     */
    @Override
    public void onComplete() {
        progressDialog.dismiss();

        owner.item.openButton.setVisibility(View.VISIBLE);
        owner.item.downloadButton.setVisibility(View.GONE);

        LoadingDialog loadingDialog = new LoadingDialog(App.appContext, SweeftLoading.SUCCESS_TYPE);

        loadingDialog.setTitle("دانلود با موفقیت انجام شد");
        loadingDialog.setMessage("فایلی که شما دانلود کرده اید در پوشه Garagebox وجود دارد");
        loadingDialog.setButton(owner.context.getString(R.string.ok));

        loadingDialog.show();
    }

    /**
     * The buttons are not changed here, so the row still offers the download button.
     */
    @Override
    public void error() {
        progressDialog.dismiss();

        LoadingDialog loadingDialog = new LoadingDialog(App.appContext, SweeftLoading.ERROR_TYPE);

        loadingDialog.setTitle("خطا در دانلود فایل");
        loadingDialog.setMessage("لطفا دوباره تلاش کنید");
        loadingDialog.setButton(owner.context.getString(R.string.ok));

        loadingDialog.show();

    }
}
