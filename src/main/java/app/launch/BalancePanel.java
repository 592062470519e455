/*
 * Shows the account balance in a TextView. The constructor writes the cached App.balance at once.
 * It also makes the content view a retry button. loadBalance switches to the loading view and
 * sends get_balance, and BalanceCallback switches the views back.
 */
package app.launch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.net.upload.ApiClient;

import lorrirex.org.template.App;

import common.util.TextFormatter;

public class BalancePanel {
	public Context context;
	public View balanceView;
	public View contentView;
	public TextView balanceText;
	public ApiClient requestSender;

	public BalancePanel(Context _context, View balanceView, View contentView, TextView balanceText) {
		this.context = _context;
		this.balanceView = balanceView;
		this.contentView = contentView;
		this.balanceText = balanceText;
		this.balanceText.setText(TextFormatter.formatPrice(App.balance) + " تومان");
		contentView.setOnClickListener(new RetryClickListener(this));
	}

	/**
	 * Each call makes a new ApiClient. requestSender keeps only the latest one.
	 */
	public final void loadBalance() {
		requestSender = new ApiClient(context);
		balanceView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
		balanceText.setVisibility(View.GONE);
		requestSender.request("get_balance", "", new BalanceCallback(this));
	}


}
