package app.launch;

import app.ui.dialog.DialogHelper;

/**
 * When the retry error is confirmed, this sends the same cancel body again through the requester.
 */
public class CancelFailListener implements DialogHelper.ConfirmCallback {
	public final CancelResponseHandler owner;

	public CancelFailListener(CancelResponseHandler _owner) {
		owner = _owner;
	}

	@Override
	public void onConfirm() {
		owner.owner.sendCancel();
	}
}
