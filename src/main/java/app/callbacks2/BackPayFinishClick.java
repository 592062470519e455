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
        // Closes the payment screen and opens the list of issued factors.
        backPay.finish();
        backPay.launcher.openReport();
    }
}
