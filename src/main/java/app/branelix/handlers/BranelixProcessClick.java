/*
 * On each click, gives the activity a new DialogHelper before calling startProcess, so the
 * response handlers, which read activity.dialogHelper, work with that new instance.
 */
package app.branelix.handlers;

import android.view.View;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.branelix.mainBranelix;

public class BranelixProcessClick implements View.OnClickListener {
    public final mainBranelix activity;

    public BranelixProcessClick(mainBranelix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialogHelper = new DialogHelper(activity);
        mainBranelix.startProcess(activity);
    }
}
