/*
 * Turns download events into UI on the slider's screen. Progress values go straight into the
 * progress dialog's bar. Completion or failure first closes that dialog and then opens a
 * LoadingDialog of success or error type, with fixed texts and an OK button taken from
 * R.string.ok. onStart does nothing, because DownloadClickListener has already shown the dialog at
 * zero.
 */
package app.ui.slider;

import android.app.ProgressDialog;

import app.core.base.ui.widget.LoadingDialog;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;
import app.net.upload.FileDownloader;

import com.yoozcar.app.R;

public class DownloadCallback implements FileDownloader.DownloadListener {
    public final DownloadClickListener owner;
    public final ProgressDialog dialog;

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
        // Values are passed through unscaled, so they are read against the dialog's default
        // maximum of 100.
        dialog.setProgress(progress);
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        // Result dialogs are built on the slider's screen, as the progress dialog is.
        LoadingDialog dlg = new LoadingDialog(owner.adapter.context, SweeftLoading.SUCCESS_TYPE);
        dlg.setTitleText("دانلود با موفقیت انجام شد");
        dlg.setContentText("فایلی که شما دانلود کرده اید در پوشه Mediabox وجود دارد");
        dlg.setConfirmText(owner.adapter.context.getString(R.string.ok));
        dlg.show();
    }

    @Override
    public void error() {
        // Mirrors onComplete, but uses the error type and its own texts.
        dialog.dismiss();
        LoadingDialog dlg = new LoadingDialog(owner.adapter.context, SweeftLoading.ERROR_TYPE);
        dlg.setTitleText("خطا در دانلود فایل");
        dlg.setContentText("لطفا دوباره تلاش کنید");
        dlg.setConfirmText(owner.adapter.context.getString(R.string.ok));
        dlg.show();
    }

    public DownloadCallback(DownloadClickListener owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
