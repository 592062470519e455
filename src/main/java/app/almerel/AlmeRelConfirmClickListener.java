/*
 * Confirm button: gives the screen a new dialog helper, which this package's response handlers use
 * to show messages, then runs the screen's static loadData.
 */
package app.almerel;

import android.view.View;

import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;

import app.ui.dialog.DialogHelper;

public class AlmeRelConfirmClickListener implements View.OnClickListener {
    public final mainAlmeRel degree;

    public AlmeRelConfirmClickListener(mainAlmeRel degree) {
        this.degree = degree;
    }

    @Override
    public void onClick(View view) {
        degree.dialogHelper = new DialogHelper(degree);
        mainAlmeRel.loadData(degree);
    }
}
