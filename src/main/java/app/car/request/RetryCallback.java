/*
 * Retry handler for failed deletes: confirming calls deleteCar again with the same car the
 * CarDeleteResponseHandler holds.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class RetryCallback implements DialogHelper.ConfirmCallback {
  public final CarDeleteResponseHandler handler;

  public RetryCallback(CarDeleteResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onConfirm() {
    handler.activity.deleteCar(handler.car);
  }
}
