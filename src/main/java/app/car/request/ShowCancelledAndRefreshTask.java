package app.car.request;

public class ShowCancelledAndRefreshTask implements Runnable {
  public final RequestGroupListener owner;

  public ShowCancelledAndRefreshTask(RequestGroupListener owner) {
    this.owner = owner;
  }

  /**
   * Shows the cancellation toast first, then calls showLoading on the owner's activity.
   */
  @Override
  public void run() {
    owner.activity.showToast("درخواست لغو شد");
    owner.activity.showLoading();
  }
}
