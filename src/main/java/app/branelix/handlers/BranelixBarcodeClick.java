package app.branelix.handlers;

import android.view.View;

import lorrirex.org.template.Activitys.branelix.mainBranelix;

/**
 * The barcode button starts a barcode scan, not the request.
 */
public class BranelixBarcodeClick implements View.OnClickListener {
    public final mainBranelix activity;

    public BranelixBarcodeClick(mainBranelix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startBarcodeScan();
    }
}
