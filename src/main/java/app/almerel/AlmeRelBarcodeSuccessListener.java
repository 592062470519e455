/*
 * Handles the outcome of a permission request: on success it opens the barcode reader and
 * registers a callback that fills the screen's barcode field. A denial does nothing.
 */
package app.almerel;

import android.content.Intent;

import lorrirex.org.template.Activitys.Barcode.BarcodeReader;
import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;

import app.widget.PermissionRequester;

public class AlmeRelBarcodeSuccessListener implements PermissionRequester.PermissionCallback {
    public final mainAlmeRel degree;

    public AlmeRelBarcodeSuccessListener(mainAlmeRel degree) {
        this.degree = degree;
    }

    @Override
    public void onSuccess() {
        degree.startActivity(new Intent(degree, BarcodeReader.class));
        // This is a static field on the reader, so each success replaces the callback set before
        // it.
        BarcodeReader.resultCallback = new AlmeRelBarcodeListener(this);
    }

    @Override
    public void onDenied() {
    }
}
