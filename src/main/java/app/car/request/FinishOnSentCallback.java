/*
 * Confirm handler for the code "10" success dialog in ChangeTimeResponseHandler; it closes the
 * activity.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class FinishOnSentCallback implements DialogHelper.ConfirmCallback {
  public final ChangeTimeResponseHandler owner;

  public FinishOnSentCallback(ChangeTimeResponseHandler handler) {
    this.owner = handler;
  }

  @Override
  public void onConfirm() {
    owner.activity.finish();
  }
}
