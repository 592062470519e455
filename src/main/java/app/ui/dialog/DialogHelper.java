/*
 * Drives one LoadingDialog at a time for a screen: each show method sets the dialog's type, texts
 * and button listeners, then shows it if it is not already showing. The message and retry methods
 * reuse the current dialog, while showLoading and showCancelableProgress replace it with a new
 * one, so a later dismiss acts on the newest dialog. The button listeners write the clicked dialog
 * back into the dialog field before closing it, and they run the caller's callback afterwards.
 */
package app.ui.dialog;

import android.content.Context;

import app.net.upload.ApiClient;
import app.core.base.ui.widget.LoadingDialog;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

/**
 * Helps pro-grammer do simple and reusable tasks
 * that related to UI elements such as showing
 * alert dialogs.
 */
public class DialogHelper {

    public Context context;
    /**
     * Replaced by the progress methods and by each button listener. Only the constructor's
     * instance is made non-cancelable.
     */
    public LoadingDialog dialog;

    public DialogHelper(Context context) {
        this.context = context;
        dialog = new LoadingDialog(context, SweeftLoading.NORMAL_TYPE);
        dialog.setCancelable(false);
    }

    public void dismiss() {
        dialog.disMiss(true);
    }

    /**
     * Shown as a warning with an empty title.
     */
    public void showUserError() {
        showMessage("", "\u06a9\u0627\u0631\u0628\u0631\u06af\u0631\u0627\u0645\u06cc \u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a", null, SweeftLoading.WARNING_TYPE);
    }

    public void showIdentityError() {
        showMessage("", "\u06a9\u0627\u0631\u0628\u0631\u06af\u0631\u0627\u0645\u06cc \u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0634\u0646\u0627\u0633\u0647 \u0634\u0645\u0627 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a", null, SweeftLoading.WARNING_TYPE);
    }


    /**
     * Reuses the current dialog and shows both buttons. Accept runs the callback through
     * ConfirmDialogListener, while cancel keeps whatever cancelListener the dialog already had.
     */
    public void showRetryError(final ConfirmCallback callback) {
        dialog.changeAlertType(SweeftLoading.ERROR_TYPE, false);
        dialog.setTxtTitle(context.getString(R.string.error_message));
        dialog.setTxtContent(context.getString(R.string.error_message_content));
        dialog.setTxtAccept(context.getString(R.string.tryagin));
        dialog.confirmListener = new ConfirmDialogListener(DialogHelper.this, callback);
        dialog.enableCancel(true);
        dialog.setTxtCancel(context.getString(R.string.cancel));
        // Unlike the other show methods, an exception from show() is not caught here.
        if (!dialog.isShowing()) dialog.show();
    }

    public final void showMessage(String title, String content, final ConfirmCallback callback, int type) {
        dialog.changeAlertType(type, false);
        dialog.setTxtTitle(title);
        // content must not be null. An empty string hides the content line, which showInfo and
        // showWarning use to show only the title.
        if (!content.equals("")) {
            dialog.showContentText(true);
            dialog.setTxtContent(content);
        } else {
            dialog.showContentText(false);
        }
        dialog.enableCancel(false);
        // Only the accept button is shown. It closes with disMiss(false) and then runs the
        // callback if it is non-null.
        dialog.confirmListener = new DismissDialogListener(DialogHelper.this, callback);
        dialog.setTxtAccept(context.getString(R.string.ok));
        try {
            if (!dialog.isShowing()) dialog.show();
        } catch (Exception ignored) {
        }
    }

    public void showLoading(ApiClient task) {
        // Builds a fresh dialog, so texts from earlier messages do not carry over. Its cancel
        // button plays the exit animation and cancels the task's request through
        // ProgressCancelListener.
        dialog = new LoadingDialog(context, SweeftLoading.NORMAL_TYPE);
        dialog.enableCancel(true);
        dialog.changeAlertType(SweeftLoading.PROGRESS_TYPE, false);
        dialog.cancelListener = new ProgressCancelListener(DialogHelper.this, task);
        dialog.enableCancel(true);
        dialog.setTxtCancel(context.getString(R.string.cancel));
        dialog.setTxtTitle(context.getString(R.string.loading));
        try {
            // Any exception from show() is dropped, so the caller gets no sign that nothing was
            // shown.
            if (!dialog.isShowing()) dialog.show();
        } catch (Exception ignored) {
        }
    }

    public void showCancelableProgress(boolean isCancelable, final CancelCallback callback) {
        dialog = new LoadingDialog(context, SweeftLoading.NORMAL_TYPE);
        dialog.enableCancel(true);
        dialog.changeAlertType(SweeftLoading.PROGRESS_TYPE, false);
        dialog.cancelListener = new CancelTaskListener(DialogHelper.this, callback);
        // When isCancelable is false, the new dialog is built but never shown. It has still
        // replaced the previous one, so dismiss() then acts on this unshown dialog.
        if (isCancelable) {
            try {
                dialog.enableCancel(true);
                dialog.setTxtCancel(context.getString(R.string.cancel));
                dialog.setTxtTitle(context.getString(R.string.loading));
                if (!dialog.isShowing()) dialog.show();
            } catch (Exception ignored) {
            }
        }
    }


    public void showInfo(String content) {
        // The content becomes the title, with an empty body, shown as a success message.
        showMessage(content, "", null, SweeftLoading.SUCCESS_TYPE);
    }

    public void showWarning(String content) {
        showMessage(content, "", null, SweeftLoading.WARNING_TYPE);
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface CancelCallback {
        void cancel();
    }
}
