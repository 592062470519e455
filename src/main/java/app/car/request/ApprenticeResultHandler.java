/*
 * Turns the API result of the apprentice acceptance request into a dialog on the activity's
 * requestManager. A plain onResult shows a retry error whose confirm repeats acceptApprenticeFrom.
 * onResultWithMessages maps -1 to an invalid-user warning, -2 to an invalid-data warning, and 100
 * to a success message whose confirm closes the activity.
 */
package app.car.request;

import lorrirex.org.template.Activitys.Customer.MessageForApprentice;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;

public class ApprenticeResultHandler implements ApiClient.ApiCallback
{
    public final MessageForApprentice owner;
    
    public ApprenticeResultHandler(MessageForApprentice owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResult(String apiResult) {
        this.owner.requestManager.showRetryError(new ApprenticeRetryCallback(this));
    }
    
    @Override
    public void onResultWithMessages(String resultCode, String[] messages) {
        // Codes are compared as strings, so resultCode must not be null. Any code other than -1,
        // -2 or 100 falls through to the retry error.
        if (resultCode.equals("-1")) {
            this.owner.requestManager.showWarning(this.owner.getResources().getString(R.string.invalidUser));
        } else if (resultCode.equals("-2")) {
            this.owner.requestManager.showMessage("", "اطلاعات نامعتبر میباشد لطفا یک باردیگر از استادکار درخواست کنید که دوباره شما را معرفی کند", null, SweeftLoading.WARNING_TYPE);
        } else if (resultCode.equals("100")) {
            this.owner.requestManager.showMessage("", "شما با موفقت بعنوان یک شاگرد معرفی شدید", new ApprenticeFinishCallback(this), SweeftLoading.SUCCESS_TYPE);
        } else
            this.owner.requestManager.showRetryError(new ApprenticeRetryCallback(this));
    }
}
