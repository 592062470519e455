/*
 * Runnable that shows a fixed cancellation toast on the given AlertCancelChangeTime activity, for
 * posting to a thread that can show UI.
 */
package app.car.request;

import lorrirex.org.template.Activitys.Customer.AlertCancelChangeTime;

public class ShowChangeCancelledToastTask implements Runnable {
  public final AlertCancelChangeTime activity;

  public ShowChangeCancelledToastTask(AlertCancelChangeTime time) {
    this.activity = time;
  }

  @Override
  public void run() {
    this.activity.showToast("این درخواست لغو شده است");
  }
}
