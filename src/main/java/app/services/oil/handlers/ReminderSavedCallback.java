/*
 * Runs when the user confirms the success message. It notifies the static result callback if one
 * is set, which in the service list flow refreshes the list, then returns RESULT_OK and closes the
 * screen.
 */
package app.services.oil.handlers;

import android.app.Activity;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.Services.Oil.AddServiceOil;

public class ReminderSavedCallback implements DialogHelper.ConfirmCallback {
    public final ReminderResponseHandler responseHandler;

    public ReminderSavedCallback(ReminderResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onConfirm() {
        if (AddServiceOil.resultCallback != null) AddServiceOil.resultCallback.onResult("");
        responseHandler.oil.setResult(Activity.RESULT_OK);
        responseHandler.oil.finish();
    }
}
