/*
 * Maps the answer to a car save into a dialog on dialogHelper. Code "100" shows a success message,
 * worded for an add when car.id is empty and for an edit otherwise, and confirming it runs
 * AfterSaveCallback. "200" shows a warning with no follow-up. Any other code, or a bare code,
 * offers a retry through RetrySaveCallback.
 */
package app.car.request;

import app.net.upload.ApiClient;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.datas.IntroduceCar;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class SaveCarResponseHandler implements ApiClient.ApiCallback {
  public final AddCar activity;
  public final IntroduceCar car;

  public SaveCarResponseHandler(AddCar context, IntroduceCar car) {
    activity = context;
    this.car = car;
  }

  @Override
  public void onResult(String resultCode) {
    activity.dialogHelper.showRetryError(new RetrySaveCallback(this));
  }

  @Override
  public void onResultWithMessages(String resultCode, String[] messages) {
    if (resultCode.equals("100")) {
      activity.dialogHelper.showMessage(car.id.equals("") ? "خودرو با موفقیت ثبت شد" : "خودرو با موفقیت ویرایش شد", "", new AfterSaveCallback(this), SweeftLoading.SUCCESS_TYPE);
    } else if (resultCode.equals("200")) {
      activity.dialogHelper.showMessage("", "متاسفانه رکوردی یافت نشد", null, SweeftLoading.WARNING_TYPE);
    } else {
      activity.dialogHelper.showRetryError(new RetrySaveCallback(this));
    }
  }
}
