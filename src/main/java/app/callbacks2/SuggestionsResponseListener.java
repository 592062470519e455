/*
 * Handles the suggestion submit response: 100 shows a success message whose confirm closes the
 * screen, -1 and 200 show the invalid-user warning, and a failed request offers a retry that
 * resubmits the form.
 */
package app.callbacks2;

import app.net.upload.ApiClient;
import lorrirex.org.template.Activitys.Suggestions;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class SuggestionsResponseListener implements ApiClient.ApiCallback {
    public final Suggestions suggestions;

    public SuggestionsResponseListener(Suggestions suggestions) {
        this.suggestions=suggestions;
    }

    @Override
    public void onResultWithMessages(String res, String[] msg) {
        if(res.equals("100")) {
            suggestions.helper.showMessage("درخواست شما با موفقیت ثبت شد","",new FinishOnSuccessAction(this),SweeftLoading.SUCCESS_TYPE);
        } else if(res.equals("-1") || res.equals("200")){
            suggestions.helper.showWarning(suggestions.getResources().getString(R.string.invalidUser));
        }
    }

    @Override
    public void onResult(String res) {
        suggestions.helper.showRetryError(new SuggestionsReloadAction(this));
    }
}
