/*
 * Listens for cancellation pushes while a request alert is open. When the cancelled group id
 * matches the alert's group, it posts a ShowCancelledAndRefreshTask to the current activity's UI
 * thread and finishes the alert.
 */
package app.car.request;

import android.util.Log;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;
import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseMessagingService;

public class RequestGroupListener implements MyFirebaseMessagingService.CancelRequestListener {
    public final AlertForGetRequest request;

    public RequestGroupListener(AlertForGetRequest request) {
        this.request = request;
    }

    @Override
    public void onRequestCanceled(int idRequest, int idGroup) {
        if (App.debugMode) {
            Log.i("info_n", "idGroup : " + idGroup);
        }

        // The alert's group id is held as a string and parsed here, so a non-numeric value throws
        // NumberFormatException.
        if (idGroup == Integer.valueOf(request.dataGetPushRequest.getId_group_request())) {
            try {
                // Any failure while posting to the current activity is swallowed, so finish below
                // still runs.
                App.currentActivity.runOnUiThread(new ShowCancelledAndRefreshTask(this));
            } catch (Exception e) {
            }
            request.finish();
        }
    }
}
