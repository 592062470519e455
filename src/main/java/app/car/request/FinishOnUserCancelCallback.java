/*
 * Confirm handler for the code "3" warning dialog in ChangeTimeResponseHandler; it closes the
 * activity.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class FinishOnUserCancelCallback implements DialogHelper.ConfirmCallback {
  public final ChangeTimeResponseHandler owner;

  public FinishOnUserCancelCallback(ChangeTimeResponseHandler handler) {
    this.owner = handler;
  }

  @Override
  public void onConfirm() {
    owner.activity.finish();
  }
}
