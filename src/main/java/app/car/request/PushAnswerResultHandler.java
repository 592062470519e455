/*
 * Handles the API result of the call-info request for PushAsnswerRequestRepairFormWellalor. A
 * plain onResult shows a retry error. onResultWithMessages shows an invalid-user warning for -1
 * and an access-denied warning for -100. For a code longer than three characters it dismisses the
 * dialog and opens an InfoCallDialog built from that code. Other short codes show a retry error
 * whose confirm calls requestCallFrom again.
 */
package app.car.request;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import lorrirex.org.template.Activitys.Customer.PushAsnswerRequestRepairFormWellalor;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.dialogs.InfoCallDialog;
import app.net.upload.ApiClient;

import com.yoozcar.app.R;

public class PushAnswerResultHandler implements ApiClient.ApiCallback
{
    public final PushAsnswerRequestRepairFormWellalor owner;
    
    public PushAnswerResultHandler(PushAsnswerRequestRepairFormWellalor owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResult(String apiResult) {
        this.owner.requestManager.showRetryError(new PushAnswerRetryCallback(this));
    }
    
    @Override
    public void onResultWithMessages(String resultCode, String[] messages) {
        // The exact codes are checked before the length test, so "-100", four characters long,
        // gets the warning rather than the contact dialog.
        if (resultCode.equals("-1")) {
            this.owner.requestManager.showWarning(this.owner.getResources().getString(R.string.invalidUser));
        } else if (resultCode.equals("-100"))
            this.owner.requestManager.showMessage("", "کاربر گرامی شما نمیتوانی به اطلاعات تماس دسترسی داشته باشید", null, SweeftLoading.WARNING_TYPE);
        else if (resultCode.length() > 3) {
            // A longer result carries the contact information itself
            this.owner.requestManager.dismiss();
            // If building, parsing or showing the dialog throws, the exception is dropped and
            // nothing is shown. The progress dialog has already been dismissed by then.
            try {
                InfoCallDialog infoCallDialog = new InfoCallDialog(this.owner, R.style.Theme_Dialog);
                infoCallDialog.parseInfo(resultCode);
                infoCallDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                infoCallDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                infoCallDialog.show();
            } catch (Exception e) {
            }
        } else
            this.owner.requestManager.showRetryError(new PushAnswerRetryCallback(this));
    }
}
