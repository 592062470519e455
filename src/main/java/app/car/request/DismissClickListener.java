/*
 * Click handler that closes the AlertCancelChangeTime activity and does nothing else.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.AlertCancelChangeTime;

public class DismissClickListener implements View.OnClickListener {
  public final AlertCancelChangeTime activity;

  public DismissClickListener(AlertCancelChangeTime time) {
    this.activity = time;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
