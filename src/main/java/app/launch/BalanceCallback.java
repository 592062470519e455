/*
 * Applies a get_balance reply to a BalancePanel. It hides the loading view and shows the content
 * and the balance text.
 */
package app.launch;

import android.annotation.SuppressLint;
import android.view.View;

import app.net.upload.ApiClient;

import lorrirex.org.template.App;

import common.util.TextFormatter;

public class BalanceCallback implements ApiClient.ApiCallback {
	public final BalancePanel owner;

	public BalanceCallback(BalancePanel _owner) {
		this.owner = _owner;
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onResult(String result) {
		owner.balanceView.setVisibility(View.GONE);
		owner.contentView.setVisibility(View.VISIBLE);
		owner.balanceText.setVisibility(View.VISIBLE);
		// App.balance of -1 shows "---" instead of a price.
		if (App.balance == -1)
			owner.balanceText.setText("---");
		else
			owner.balanceText.setText(TextFormatter.formatPrice(App.balance) + " تومان");

	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onResultWithMessages(String result, String[] messages) {
		// "-1" and "-2" leave App.balance as it is. Any other text is parsed as a number and
		// rounded to a whole value, so "1234.5" gives 1235. Text that does not parse sets the
		// balance to 0.
		if(result.equals("-1") || result.equals("-2")){
			onResult("");
		}else{
			try{
				App.balance = Long.valueOf(Math.round(Double.parseDouble(result)));
			}catch (Exception e){
				App.balance = 0L;
			}
		}

		// These steps run for every reply code. The text is rewritten from App.balance after
		// either branch.
		owner.balanceView.setVisibility(View.GONE);
		owner.contentView.setVisibility(View.VISIBLE);
		owner.balanceText.setVisibility(View.VISIBLE);
		owner.balanceText.setText(TextFormatter.formatPrice(App.balance) + " تومان");


	}
}
