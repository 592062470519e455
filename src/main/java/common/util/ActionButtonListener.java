package common.util;

import android.content.DialogInterface;

import app.ui.callbacks.ActionCallback;

/**
 * Passes TextFormatter's dialog buttons to the callback: the positive button is the first action,
 * any other button the second.
 */
public class ActionButtonListener implements DialogInterface.OnClickListener {
    public final ActionCallback callback;

    public ActionButtonListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            callback.onFirstAction();
        else
            callback.onSecondAction();
    }
}
