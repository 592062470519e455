package app.ui.adapter;

import android.util.Log;
import android.view.View;

/**
 * Hides both views on click and logs the item url
 */
public class HideViewsClickListener implements View.OnClickListener {

    public final ItemSliderView slide;
    public final View firstView;
    public final View secondView;

    public HideViewsClickListener(ItemSliderView slide, View firstView, View secondView) {
        this.slide = slide;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * INVISIBLE keeps the layout space of both views. The log shows slide.text as it is at click
     * time.
     */
    @Override
    public void onClick(View view) {
        firstView.setVisibility(View.INVISIBLE);
        secondView.setVisibility(View.INVISIBLE);
        Log.i("Info", "url=" + slide.text);
    }
}
