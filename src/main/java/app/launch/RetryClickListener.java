package app.launch;

import android.view.View;

/**
 * Reloads the balance each time the panel's content view is tapped.
 */
public class RetryClickListener implements View.OnClickListener {
	public final BalancePanel owner;

	public RetryClickListener(BalancePanel _owner) {
		owner = _owner;
	}

	@Override
	public void onClick(View v) {
		owner.loadBalance();
	}
}
