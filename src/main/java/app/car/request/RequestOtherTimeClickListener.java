package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;

/**
 * Other-time button: clears this request's notifications, then shows the time picker.
 */
public class RequestOtherTimeClickListener implements View.OnClickListener {
    public final AlertForGetRequest request;

    public RequestOtherTimeClickListener(AlertForGetRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        request.clearNotifications();
        request.showTimePicker();
    }
}
