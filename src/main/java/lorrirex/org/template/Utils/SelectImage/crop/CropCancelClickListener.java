/*
 * Sends a click on the crop screen's cancel button to CropImage.cancel, which returns
 * RESULT_CANCELED and closes the screen.
 */
package lorrirex.org.template.Utils.SelectImage.crop;

import android.view.View;

public class CropCancelClickListener implements View.OnClickListener {
    public final CropImage activity;

    public CropCancelClickListener(CropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancel();
    }
}
