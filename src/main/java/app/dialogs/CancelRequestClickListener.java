/*
 * On a tap, builds a CancelRequester from the ShowUserEventDialog's context. It passes the event's
 * idg_r, as text, and its keyp, then calls sendCancel. It reads the dialog's eventData, so that
 * must be set.
 */
package app.dialogs;

import android.view.View;

import app.launch.CancelRequester;

public class CancelRequestClickListener implements View.OnClickListener {

    public final ShowUserEventDialog dialog;

    public CancelRequestClickListener(ShowUserEventDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        CancelRequester cancelRequester = new CancelRequester(dialog.getContext());
        cancelRequester.setCancelInfo(dialog.eventData.idg_r + "", dialog.eventData.keyp);
        cancelRequester.sendCancel();
    }
}
