/*
 * Maps each result code from the time-change request to a dialog on the activity's requestManager.
 * A bare code, or an unknown code with messages, shows a retry error, and the retry calls
 * acceptTimeFrom again through ChangeTimeAcceptCallback. Codes -1 and -100 show warnings taken
 * from string resources, "10" and "100" show success dialogs, and "1" through "8" show warnings.
 * Only codes 3, 6, 8, 10 and 100 attach a callback, and each of those finishes the activity when
 * confirmed; every other dialog leaves the activity open.
 */
package app.car.request;

import app.net.upload.ApiClient;

import lorrirex.org.template.Activitys.Customer.PushChangeTimeRequest;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class ChangeTimeResponseHandler implements ApiClient.ApiCallback {

  public final PushChangeTimeRequest activity;
  /**
   * Kept so that a retry resends for the same request.
   */
  public final String requestId;

  public ChangeTimeResponseHandler(PushChangeTimeRequest request, String requestId) {
    activity = request;
    this.requestId = requestId;
  }

  @Override
  public void onResult(String resultCode) {
    // A call without messages counts as a failure, whatever resultCode is.
    activity.requestManager.showRetryError(new ChangeTimeAcceptCallback(this));
  }

  @Override
  public void onResultWithMessages(String resultCode, String[] messages) {
    // Codes are compared as exact strings, so "01" or " 1" fall through to the retry branch.
    if (resultCode.equals("-1")) {
      activity.requestManager.showWarning(activity.getResources().getString(R.string.invalidUser));
    } else if (resultCode.equals("-100")) {
      activity.requestManager.showWarning(activity.getResources().getString(R.string.invalid_info));
    } else if (resultCode.equals("10")) {
      activity.requestManager.showMessage("", "درخواست شما با موفقیت برای کاربر ارسال شد", new FinishOnSentCallback(this), SweeftLoading.SUCCESS_TYPE);
    } else if (resultCode.equals("1")) {
      activity.requestManager.showMessage("", "درخواست توسط همین کاربر قبلا تایید شده است", null, SweeftLoading.WARNING_TYPE);
    } else if (resultCode.equals("2")) {
      activity.requestManager.showMessage("درخواست توسط کاربر دیگری تایید شد", "", null, SweeftLoading.WARNING_TYPE);
    } else if (resultCode.equals("3")) {
      activity.requestManager.showMessage("کاربر درخواست را لغو کرد", "", new FinishOnUserCancelCallback(this), SweeftLoading.WARNING_TYPE);
    } else if (resultCode.equals("4")) {
      activity.requestManager.showMessage("", "درخواست توسط همین کاربر قبلا لغو شده است", null, SweeftLoading.WARNING_TYPE);
    } else if (resultCode.equals("5")) {
      activity.requestManager.showMessage("درحال انتظار زمان تایید کاربر", "", null, SweeftLoading.WARNING_TYPE);
    } else if (resultCode.equals("6")) {
      activity.requestManager.showMessage("کاربر زمان درخواستی شما را نپذیرفت", "", new FinishOnTimeRejectCallback(this), SweeftLoading.WARNING_TYPE);
    } else if (resultCode.equals("7")) {
      activity.requestManager.showMessage("کاربر تغیر زمان را پذیرفته است", "", null, SweeftLoading.WARNING_TYPE);
    } else if (resultCode.equals("8")) {
      activity.requestManager.showMessage("درخواست توسط سیستم لغو شد", "", new FinishOnSystemCancelCallback(this), SweeftLoading.WARNING_TYPE);
    } else if (resultCode.equals("100")) {
      activity.requestManager.showMessage("", "درخواست شما با موفقیت ارسال شد", new FinishOnSuccessCallback(this), SweeftLoading.SUCCESS_TYPE);
    } else {
      activity.requestManager.showRetryError(new ChangeTimeAcceptCallback(this));
    }
  }
}
