/*
 * Handles the add-balance payment response, keeping the wallet, dialog and amount so that
 * RetryWalletPayAction can resend the same request.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.net.upload.ApiClient;
import lorrirex.org.template.Activitys.MyWallet;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class PaymentResultListener implements ApiClient.ApiCallback {
    public final Dialog dialog;
    public final String value;
    public final MyWallet wallet;

    public PaymentResultListener(MyWallet wallet, Dialog dialog, String value) {
        this.wallet=wallet;
        this.dialog=dialog;
        this.value=value;
    }

    @Override
    public void onResultWithMessages(String res, String[] msg) {
        // -1 shows a warning and leaves the add-balance dialog open.
        if(res.equals("-1")){
            wallet.networkHelper.showMessage("","شناسه کاربری شما نامعبر می باشد",null,SweeftLoading.WARNING_TYPE);
            return;
        } else  if(res.startsWith("http")){
            wallet.networkHelper.dismiss();
            dialog.cancel();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(res));
            wallet.startActivity(i);
        }else{
            wallet.networkHelper.showRetryError(new RetryWalletPayAction(this));
        }
    }
    @Override
    public void onResult(String res) {
        wallet.networkHelper.showRetryError(new RetryWalletPayAction(this));
    }
}
