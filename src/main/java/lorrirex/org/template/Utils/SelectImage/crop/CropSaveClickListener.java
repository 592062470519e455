/*
 * Sends a click on the crop screen's save button to CropImage.saveCrop, which cuts, optionally
 * saves and returns the image.
 */
package lorrirex.org.template.Utils.SelectImage.crop;

import android.view.View;

public class CropSaveClickListener implements View.OnClickListener {
    public final CropImage activity;

    public CropSaveClickListener(CropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveCrop();
    }
}
