/*
 * Retry action for a failed captcha-checked request: confirming the error dialog reruns the
 * screen's static loadData.
 */
package app.almerel;

import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;

import app.ui.dialog.DialogHelper;

public class AlmeRelRetryListener implements DialogHelper.ConfirmCallback {
    public final AlmeRelResponseHandler handler;

    public AlmeRelRetryListener(AlmeRelResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        mainAlmeRel.loadData(handler.degree);
    }
}
