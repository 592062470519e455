/*
 * Confirm handler for ChangeTimeResponseHandler's retry dialog: it resends through
 * PushChangeTimeRequest.acceptTimeFrom with the same activity and request id.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.Customer.PushChangeTimeRequest;

public class ChangeTimeAcceptCallback implements DialogHelper.ConfirmCallback {

  public final ChangeTimeResponseHandler owner;

  public ChangeTimeAcceptCallback(ChangeTimeResponseHandler handler) {
    this.owner = handler;
  }

  @Override
  public void onConfirm() {
    PushChangeTimeRequest.acceptTimeFrom(owner.activity, owner.requestId);
  }
}
