/*
 * Turns the answer to a car delete request into a dialog on the activity's dialogHelper. A bare
 * code always offers a retry; with messages, the code picks success, one of two warnings, or
 * retry, and a retry calls deleteCar again with the same car.
 */
package app.car.request;

import app.net.upload.ApiClient;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.datas.IntroduceCar;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class CarDeleteResponseHandler implements ApiClient.ApiCallback {
  public final AddCar activity;
  public final IntroduceCar car;

  public CarDeleteResponseHandler(AddCar activity, IntroduceCar car) {
    this.activity = activity;
    this.car = car;
  }

  @Override
  public void onResult(String resultCode) {
    activity.dialogHelper.showRetryError(new RetryCallback(this));
  }

  @Override
  public void onResultWithMessages(String resultCode, String[] messages) {
    // Only "100" succeeds; confirming that dialog runs DeleteCarCallback, which updates the count
    // and reloads.
    if (resultCode.equals("100")) {
      activity.dialogHelper.showMessage("خودرو با موفقیت حذف شد", "", new DeleteCarCallback(this), SweeftLoading.SUCCESS_TYPE);
    } else if (resultCode.equals("200")) {
      // Both warnings pass a null callback, so confirming them only closes the dialog.
      activity.dialogHelper.showMessage("", "متاسفانه موردی یافت نشد", null, SweeftLoading.WARNING_TYPE);
    } else if (resultCode.equals("300")) {
      activity.dialogHelper.showMessage("", "متاسفانه امکان حذف این خوردو وجود ندارد", null, SweeftLoading.WARNING_TYPE);
    } else {
      activity.dialogHelper.showRetryError(new RetryCallback(this));
    }
  }
}
