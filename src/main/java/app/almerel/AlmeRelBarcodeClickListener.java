package app.almerel;

import android.view.View;

import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;

/**
 * Barcode button; forwards every click to the screen's startBarcodeScan.
 */
public class AlmeRelBarcodeClickListener implements View.OnClickListener {
    public final mainAlmeRel degree;

    public AlmeRelBarcodeClickListener(mainAlmeRel degree) {
        this.degree = degree;
    }

    @Override
    public void onClick(View view) {
        degree.startBarcodeScan();
    }
}
