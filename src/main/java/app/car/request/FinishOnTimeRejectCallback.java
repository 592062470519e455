/*
 * Confirm handler for the code "6" warning dialog in ChangeTimeResponseHandler; it closes the
 * activity.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class FinishOnTimeRejectCallback implements DialogHelper.ConfirmCallback {
  public final ChangeTimeResponseHandler owner;

  public FinishOnTimeRejectCallback(ChangeTimeResponseHandler handler) {
    this.owner = handler;
  }

  @Override
  public void onConfirm() {
    owner.activity.finish();
  }
}
