/*
 * Retry action for a failed reminder save: sends the same AddServiceOil and reminder data that the
 * response handler was built with back through saveReminder.
 */
package app.services.oil.handlers;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.Services.Oil.AddServiceOil;

public class ReminderRetryCallback implements DialogHelper.ConfirmCallback {
    public final ReminderResponseHandler responseHandler;

    public ReminderRetryCallback(ReminderResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onConfirm() {
        AddServiceOil.saveReminder(responseHandler.oil, responseHandler.reminder);
    }
}
