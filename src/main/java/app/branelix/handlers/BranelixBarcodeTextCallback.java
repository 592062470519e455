/*
 * Takes the barcode reader's result string and sets it as the text of etHashtraghami on the
 * parent's activity, replacing what it held.
 */
package app.branelix.handlers;

import app.callback.ResultCallback;

public class BranelixBarcodeTextCallback implements ResultCallback {
    public final BranelixBarcodeCallback parent;

    public BranelixBarcodeTextCallback(BranelixBarcodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(String result) {
        parent.activity.etHashtraghami.setText(result);
    }
}
