/*
 * Gives the main screen a fresh DialogHelper in shabaRequester, then calls fetchShabaInfo, so the
 * fetch starts only after the new helper is in place.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.mainActive;

import app.ui.dialog.DialogHelper;

public class ShabaConfirmClick implements View.OnClickListener {
    public final mainActive activity;

    public ShabaConfirmClick(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shabaRequester = new DialogHelper(activity);
        activity.fetchShabaInfo();
    }
}
