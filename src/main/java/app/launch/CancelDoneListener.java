package app.launch;

import app.callback.ResultCallback;
import app.ui.dialog.DialogHelper;

/**
 * Runs after a successful cancel is confirmed. It passes an empty result to the requester's
 * callback, when one is set.
 */
public class CancelDoneListener implements DialogHelper.ConfirmCallback {
	public final CancelResponseHandler owner;

	public CancelDoneListener(CancelResponseHandler _owner) {
		owner = _owner;
	}

	@Override
	public void onConfirm() {
		ResultCallback callback = owner.owner.callback;
		if (callback != null)
			callback.onResult("");
	}
}
