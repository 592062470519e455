package app.car.request;

import app.ui.dialog.DialogHelper;

/**
 * Closes the change-time screen after a code "3" dialog is confirmed.
 */
public class FinishOnRejectCallback implements DialogHelper.ConfirmCallback {
  public final ChangeTimeResponseHandler owner;

  public FinishOnRejectCallback(ChangeTimeResponseHandler handler) {
    this.owner = handler;
  }

  @Override
  public void onConfirm() {
    owner.activity.finish();
  }
}
