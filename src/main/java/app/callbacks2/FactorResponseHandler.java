/*
 * Turns the add_car_factor reply into a message in the factor dialog's messageBox. Result 100
 * shows success with CancelFinishCallback, which closes the dialog and its activity on confirm.
 * Results -1 and -2 show warnings. Any other code, and onResult, shows a retry error that
 * resubmits the same factor through FactorSubmitCallback.
 */
package app.callbacks2;

import app.net.upload.ApiClient;
import lorrirex.org.template.datas.DataFactor;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class FactorResponseHandler implements ApiClient.ApiCallback {
    public final FactorDialog host;
    public final DataFactor factor;

    public FactorResponseHandler(FactorDialog host, DataFactor factor) {
        this.host = host;
        this.factor = factor;
    }

    @Override
    public void onResult(String result) {
        host.messageBox.showRetryError(new FactorSubmitCallback(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        if (result.equals("-1")) {
            // The -1 warning text comes from resources, read through the dialog's context.
            host.messageBox.showWarning(host.dialog.getContext().getResources().getString(R.string.notIdentification));
        } else if (result.equals("-2")) {
            host.messageBox.showMessage("ثبت غیر مجاز", "کاربر گرامی این خودرو در اختیار شما نیست", null, SweeftLoading.WARNING_TYPE);
        } else if (result.equals("100")) {
            host.messageBox.showMessage("درخواست شما با موفقیت ثبت شد", "", new CancelFinishCallback(this), SweeftLoading.SUCCESS_TYPE);

        } else {
            host.messageBox.showRetryError(new FactorSubmitCallback(this));
        }
    }
}
