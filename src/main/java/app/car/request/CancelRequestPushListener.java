/*
 * Handles a cancel push: when its group id matches the activity's pushRequest group, shows a toast
 * and closes the activity.
 */
package app.car.request;

import android.util.Log;

import lorrirex.org.template.App;
import lorrirex.org.template.Activitys.Customer.AlertCancelChangeTime;
import lorrirex.org.template.MyFirebaseMessagingService;

public class CancelRequestPushListener implements MyFirebaseMessagingService.CancelRequestListener {
  public final AlertCancelChangeTime activity;

  public CancelRequestPushListener(AlertCancelChangeTime activity) {
    this.activity = activity;
  }

  @Override
  public void onRequestCanceled(int requestId, int groupId) {
    if (App.debugMode) {
      Log.i("info_n", "idGroup : " + groupId);
    }

    // Pushes for other groups are ignored, and requestId is never compared.
    if (groupId == Integer.valueOf(activity.pushRequest.getId_group_request()).intValue()) {
      try {
        // The toast goes through App.currentActivity's UI thread; any exception is swallowed so
        // finish() still runs.
        App.currentActivity.runOnUiThread(new ShowCancelledToastTask(this));
      } catch (Exception e) {
      }
      activity.finish();
    }
  }
}
