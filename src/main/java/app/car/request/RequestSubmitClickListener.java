/*
 * Submit button: clears this request's notifications, then accepts the repair through the static
 * acceptRepairFrom with an empty string.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;

public class RequestSubmitClickListener implements View.OnClickListener {
    public final AlertForGetRequest request;

    public RequestSubmitClickListener(AlertForGetRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        request.clearNotifications();
        AlertForGetRequest.acceptRepairFrom(request, "");
    }
}
