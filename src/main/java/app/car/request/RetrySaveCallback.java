/*
 * Retry handler for failed saves: confirming calls saveCar again with the IntroduceCar that was
 * built at submit time.
 */
package app.car.request;

import app.ui.dialog.DialogHelper;

public class RetrySaveCallback implements DialogHelper.ConfirmCallback {
  public final SaveCarResponseHandler handler;

  public RetrySaveCallback(SaveCarResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onConfirm() {
    handler.activity.saveCar(handler.car);
  }
}
