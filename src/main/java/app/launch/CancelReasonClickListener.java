package app.launch;

import android.view.View;

/**
 * Turns the chosen list index into a 1-based reason, so the first item gives "1". It then sends
 * the cancel at once.
 */
public class CancelReasonClickListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallback {
	public final CancelRequester owner;

	public CancelReasonClickListener(CancelRequester _owner) {
		owner = _owner;
	}

	@Override
	public void onSelection(com.afollestad.materialdialogs.MaterialDialog ad, View view, int which, CharSequence text) {
		// cancelInfo must already exist from setCancelInfo, or this line throws.
		owner.cancelInfo.reason = "" + (which + 1);
		owner.sendCancel();
	}
}
