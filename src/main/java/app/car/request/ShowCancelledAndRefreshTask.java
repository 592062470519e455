package app.car.request;

public class ShowCancelledAndRefreshTask implements Runnable {
  public final RequestGroupListener owner;

  public ShowCancelledAndRefreshTask(RequestGroupListener owner) {
    this.owner = owner;
  }

  /**
   * Shows the cancellation toast first, then clears the request's notifications, which are stale
   * now.
   */
  @Override
  public void run() {
    owner.request.showToast("درخواست لغو شد");
    owner.request.clearNotifications();
  }
}
