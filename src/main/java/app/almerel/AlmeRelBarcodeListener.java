/*
 * Receives the text from a barcode scan and writes it into the barcode field of the screen, which
 * it reaches through the permission listener.
 */
package app.almerel;

import app.callback.ResultCallback;

public class AlmeRelBarcodeListener implements ResultCallback {
    public final AlmeRelBarcodeSuccessListener successListener;

    public AlmeRelBarcodeListener(AlmeRelBarcodeSuccessListener successListener) {
        this.successListener = successListener;
    }

    @Override
    public void onResult(String result) {
        successListener.degree.barcodeText.setText(result);
    }
}
