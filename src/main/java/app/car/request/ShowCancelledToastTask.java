/*
 * Posted to the UI thread by CancelRequestPushListener to show the cancellation toast on its
 * activity.
 */
package app.car.request;

public class ShowCancelledToastTask implements Runnable {
  public final CancelRequestPushListener owner;

  public ShowCancelledToastTask(CancelRequestPushListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.showToast("درخواست لغو شد");
  }
}
