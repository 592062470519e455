/*
 * Confirm handler for the code "100" success dialog in ChangeTimeResponseHandler; it closes the
 * activity.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class FinishOnSuccessCallback implements DialogHelper.ConfirmCallback {

  public final ChangeTimeResponseHandler owner;

  public FinishOnSuccessCallback(ChangeTimeResponseHandler handler) {
    this.owner = handler;
  }

  @Override
  public void onConfirm() {
    owner.activity.finish();
  }
}
