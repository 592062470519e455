package app.almerel;

import android.view.View;

import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;

/**
 * Barcode button; the screen's reload method asks for the camera, then opens the barcode reader.
 */
public class AlmeRelBarcodeClickListener implements View.OnClickListener {
    public final mainAlmeRel degree;

    public AlmeRelBarcodeClickListener(mainAlmeRel degree) {
        this.degree = degree;
    }

    @Override
    public void onClick(View view) {
        degree.reload();
    }
}
