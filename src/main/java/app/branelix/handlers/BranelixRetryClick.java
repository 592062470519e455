package app.branelix.handlers;

import android.view.View;

import lorrirex.org.template.Activitys.branelix.mainBranelix;

/**
 * The retry button starts the barcode scan again, not the request.
 */
public class BranelixRetryClick implements View.OnClickListener {
    public final mainBranelix activity;

    public BranelixRetryClick(mainBranelix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startBarcodeScan();
    }
}
