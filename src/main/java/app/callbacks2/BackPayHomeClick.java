/*
 * Home button on the payment screen: it finishes BackPay and then starts FirstPageLoading from the
 * screen's context, so BackPay is closed and the loading screen opens in its place.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.BackPay;
import lorrirex.org.template.Activitys.FirstPageLoading;

public class BackPayHomeClick implements View.OnClickListener {

    public final BackPay backPay;

    public BackPayHomeClick(BackPay backPay) {
        this.backPay = backPay;
    }

    @Override
    public void onClick(View v) {
        backPay.finish();
        backPay.startActivity(new Intent(backPay.context, FirstPageLoading.class));
    }
}
