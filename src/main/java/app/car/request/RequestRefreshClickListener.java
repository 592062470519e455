package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;

/**
 * Refresh button: clears this request's notifications, then shows the progress dialog.
 */
public class RequestRefreshClickListener implements View.OnClickListener {
    public final AlertForGetRequest request;

    public RequestRefreshClickListener(AlertForGetRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        request.clearNotifications();
        request.showTimePicker();
    }
}
