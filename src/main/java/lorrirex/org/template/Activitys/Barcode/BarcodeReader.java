/*
 * Shows a full-screen camera scanner, then hands the first decoded text to the static
 * resultCallback and closes the screen. The handler is attached and the camera started in
 * onResume, and the camera stopped in onPause.
 */
package lorrirex.org.template.Activitys.Barcode;

import android.os.Bundle;

import app.callback.ResultCallback;
import app.ui.activity.ToolbarActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeReader extends ToolbarActivity implements ZXingScannerView.ResultHandler {
    /**
     * Static, so the caller sets it before launching this screen, and it stays set after the
     * screen closes.
     */
    public static ResultCallback resultCallback;
    public ZXingScannerView scanner;


    @Override
    public void handleResult(Result result) {
        finish();
        if (resultCallback != null)
            resultCallback.onResult(result.getText());
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scanner = new ZXingScannerView(this);
        setContentView(scanner);
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

}
