/*
 * Runs once a permission request succeeds: opens the barcode reader screen and sets its static
 * result callback so the scanned text lands in the activity's input field. A denial does nothing.
 */
package app.branelix.handlers;

import android.content.Intent;

import app.widget.PermissionRequester;

import lorrirex.org.template.Activitys.Barcode.BarcodeReader;
import lorrirex.org.template.Activitys.branelix.mainBranelix;

public class BranelixBarcodeCallback implements PermissionRequester.PermissionCallback {
    public final mainBranelix activity;

    public BranelixBarcodeCallback(mainBranelix activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onSuccess() {
        activity.startActivity(new Intent(activity, BarcodeReader.class));
        BarcodeReader.resultCallback = new BranelixBarcodeTextCallback(this);
    }
}
