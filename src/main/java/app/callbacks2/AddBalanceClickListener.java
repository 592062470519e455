/*
 * Opens the wallet's add-balance dialog, which has no title and a transparent background, a
 * currency label on the amount field, a pay button wired to PayClickListener and a cancel button
 * wired to DialogCancelListener.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import app.ui.dialog.DialogHelper;
import lorrirex.org.template.Activitys.MyWallet;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;

import com.yoozcar.app.R;

public class AddBalanceClickListener implements View.OnClickListener {
    public final MyWallet wallet;

    public AddBalanceClickListener(MyWallet wallet) {
        this.wallet=wallet;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(wallet, R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires the no-title feature to be requested before setContentView adds the
        // content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_balance);
        cv_edittext amountField= dialog.findViewById(R.id.etBalance);
        amountField.setTextLeft("تومان");
        // Replaces the wallet's networkHelper with one built on the dialog's context;
        // PaymentResultListener shows its messages and retries through this helper.
        wallet.networkHelper =new DialogHelper(dialog.getContext());
        dialog.findViewById(R.id.btnPay).setOnClickListener(new PayClickListener(this,amountField,dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelListener(this, dialog));
        dialog.show();
    }
}
