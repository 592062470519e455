/*
 * Handles the server's reply to a service deletion and maps each result code to a dialog shown
 * through the owning adapter's messenger. Codes -1, -2 and -3 show a warning, and 100 shows a
 * success message that carries the adapter's callback. Any other reply offers a retry built around
 * this same callback.
 */
package app.events.ui;

import app.ui.dialog.DialogHelper;
import app.net.upload.ApiClient;

import com.yoozcar.app.R;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class DeleteServiceCallback implements ApiClient.ApiCallback {

    public final ServiceAdapter owner;
    public final int serviceId;

    public DeleteServiceCallback(ServiceAdapter owner, int serviceId) {
        this.owner = owner;
        this.serviceId = serviceId;
    }

    @Override
    public void onResult(String result) {
        // Reached when the reply has no message params. It always offers a retry, just as an
        // unknown code does below.
        owner.messenger.showRetryError(new DeleteServiceRetryListener(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] params) {
        // Codes are compared as exact strings, so "-1" matches but "-01" or " -1" falls through to
        // the retry branch.
        if (result.equals("-1")) 
        {
            DialogHelper dialog = owner.messenger;
            String message = owner.activity.getResources().getString(R.string.notIdentification);
            dialog.showWarning(message);
            return;
        }
        if (result.equals("-2")) 
        {
            DialogHelper dialog = owner.messenger;
            String message = owner.activity.getString(R.string.notFindAnyThing);
            dialog.showWarning(message);
            return;
        }
        if (result.equals("-3")) 
        {
            owner.messenger.showMessage("خودرو مربوط به شما نمی باشد", "", null, SweeftLoading.WARNING_TYPE);
            return;
        }
        if (!result.equals("100")) 
        {
            owner.messenger.showRetryError(new DeleteServiceRetryListener(this));
            return;
        }

        // Only an exact "100" reaches here. The adapter's callback is handed to the dialog so the
        // list can react once the message is dismissed.
        owner.messenger.showMessage("حذف سرویس با موفقیت انجام شد", "", owner.callback, SweeftLoading.SUCCESS_TYPE);
    }
}
