/*
 * Turns the API result of a repair acceptance from AlertForGetRequest into a dialog on the
 * activity's requestManager. It keeps the activity and the requestId text so ReloadRequestCallback
 * can resend the same request on retry. A plain onResult, or any unknown code, shows a retry
 * error. Known codes show warnings or messages, and only codes 10, 3, 6 and 8 attach a callback
 * that closes the activity once confirmed.
 */
package app.car.request;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;

public class RequestResultHandler implements ApiClient.ApiCallback
{
    public final AlertForGetRequest activity;
    /**
     * Text passed again as the second argument of acceptRepairFrom when the user retries.
     */
    public final String requestId;
    
    public RequestResultHandler(AlertForGetRequest activity, String requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }
    
    @Override
    public void onResult(String apiResult) {
        activity.requestManager.showRetryError(new ReloadRequestCallback(this));
    }
    
    // Each server result code selects the message shown to the user
    @Override
    public void onResultWithMessages(String resultCode, String[] messages) {
        // resultCode must be non-null because equals is called on it. Codes -1 and -100 use string
        // resources, and the numbered codes use literal texts.
        if (resultCode.equals("-1")) {
            activity.requestManager.showWarning(activity.getResources().getString(R.string.invalidUser));
        } else if (resultCode.equals("-100"))
            activity.requestManager.showWarning(activity.getResources().getString(R.string.invalid_info));
        else if (resultCode.equals("10")) {
            // Code 10 is the only success type. Every other message uses the warning type,
            // including those that close the activity.
            activity.requestManager.showMessage("", "درخواست شما با موفقیت برای کاربر ارسال شد", new RequestFinishOnSentCallback(this), SweeftLoading.SUCCESS_TYPE);
        } else if (resultCode.equals("1")) {
            activity.requestManager.showMessage("", "درخواست توسط همین کاربر قبلا تایید شده است", null, SweeftLoading.WARNING_TYPE);
        } else if (resultCode.equals("2")) {
            // For codes 2, 3 and 5 to 8 the text goes in the first argument with an empty second
            // one, while codes 1 and 4 put it second.
            activity.requestManager.showMessage("درخواست توسط کاربر دیگری تایید شد", "", null, SweeftLoading.WARNING_TYPE);
        } else if (resultCode.equals("3")) {
            activity.requestManager.showMessage("کاربر درخواست را لغو کرد", "", new RequestFinishOnUserCancelCallback(this), SweeftLoading.WARNING_TYPE);
        } else if (resultCode.equals("4")) {
            activity.requestManager.showMessage("", "درخواست توسط همین کاربر قبلا لغو شده است", null, SweeftLoading.WARNING_TYPE);
        } else if (resultCode.equals("5")) {
            activity.requestManager.showMessage("درحال انتظار زمان تایید کاربر", "", null, SweeftLoading.WARNING_TYPE);
        } else if (resultCode.equals("6")) {
            activity.requestManager.showMessage("کاربر زمان درخواستی شما را نپذیرفت", "", new RequestFinishOnTimeRejectCallback(this), SweeftLoading.WARNING_TYPE);
        } else if (resultCode.equals("7")) {
            activity.requestManager.showMessage("کاربر تغیر زمان را پذیرفته است", "", null, SweeftLoading.WARNING_TYPE);
        } else if (resultCode.equals("8")) {
            activity.requestManager.showMessage("درخواست توسط سیستم لغو شد", "", new RequestFinishOnSystemCancelCallback(this), SweeftLoading.WARNING_TYPE);
        } else
            activity.requestManager.showRetryError(new ReloadRequestCallback(this));
    }
}
