/*
 * Dialog confirm action that finishes the activity held by the given ChangeTimeResponseHandler
 * once the user confirms.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class FinishOnSystemCancelCallback implements DialogHelper.ConfirmCallback {
  public final ChangeTimeResponseHandler owner;

  public FinishOnSystemCancelCallback(ChangeTimeResponseHandler handler) {
    this.owner = handler;
  }

  @Override
  public void onConfirm() {
    owner.activity.finish();
  }
}
