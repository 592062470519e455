/*
 * Interprets the server's reply to a reminder save by whole-string codes. A plain result or an
 * unknown code offers a retry that resends the same reminder. A reply of -1 shows the
 * not-identified warning, -2 and -3 say the car is not the user's, and 100 shows a success message
 * whose confirm closes the screen.
 */
package app.services.oil.handlers;

import android.util.Log;

import app.net.upload.ApiClient;

import lorrirex.org.template.Activitys.Services.Oil.AddServiceOil;
import lorrirex.org.template.datas.Data_ServiceReminder;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class ReminderResponseHandler implements ApiClient.ApiCallback {
    public final AddServiceOil oil;
    public final Data_ServiceReminder reminder;

    public ReminderResponseHandler(AddServiceOil oil, Data_ServiceReminder reminder) {
        this.oil = oil;
        this.reminder = reminder;
    }

    @Override
    public void onResult(String response) {
        oil.dialogHelper.showRetryError(new ReminderRetryCallback(this));
    }

    @Override
    public void onResultWithMessages(String response, String[] messages) {
        // equals, not contains: the whole reply must be exactly the code.
        if (response.equals("-1")) {
            oil.dialogHelper.showWarning(oil.getResources().getString(R.string.notIdentification));
        } else if (response.equals("-2") || response.equals("-3")) {
            oil.dialogHelper.showMessage("ثبت غیر مجاز", "کاربر گرامی این خودرو در اختیار شما نیست", null, SweeftLoading.WARNING_TYPE);
        } else if (response.equals("100")) {
            Log.i("III", "Res:" + response);
            // An empty serviceId means a new reminder, so the text says registered; otherwise it
            // says edited.
            String message = "درخواست شما با موفقیت " + ((oil.serviceId.length() == 0) ? "ثبت" : "ویرایش") + " شد";
            oil.dialogHelper.showMessage("", message, new ReminderSavedCallback(this), SweeftLoading.SUCCESS_TYPE);
        } else {
            oil.dialogHelper.showRetryError(new ReminderRetryCallback(this));
        }
    }
}
