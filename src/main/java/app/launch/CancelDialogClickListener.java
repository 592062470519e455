package app.launch;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the update dialog when its cancel button is tapped.
 */
public class CancelDialogClickListener implements View.OnClickListener {
	public final Dialog dialog;

	/**
	 * The owner argument is accepted but not stored.
	 */
	public CancelDialogClickListener(UpdateChecker _owner, Dialog dialog) {
		this.dialog = dialog;


	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
