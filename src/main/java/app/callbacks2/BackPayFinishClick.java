package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.BackPay;

public class BackPayFinishClick implements View.OnClickListener {

    public final BackPay backPay;

    public BackPayFinishClick(BackPay backPay) {
        this.backPay = backPay;
    }

    @Override
    public void onClick(View v) {
        // finish() does not close a showing dialog, so the helper is dismissed too.
        backPay.finish();
        backPay.dialogHelper.dismiss();
    }
}
