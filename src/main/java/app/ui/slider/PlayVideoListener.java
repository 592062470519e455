/*
 * Opens a slider item's video in the player screen when its play button is tapped. SliderAdapter
 * creates one listener per page, bound to that page's loading bar and data item.
 */
package app.ui.slider;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.ExoPlayerActivity;
import lorrirex.org.template.datas.DataItemSliderPerfect;

public class PlayVideoListener implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final View loadingBar;
    public final DataItemSliderPerfect item;

    @Override
    public void onClick(View v) {
        // Hides the spinner (INVISIBLE, keeping its space), then opens ExoPlayerActivity with
        // the item URL.
        loadingBar.setVisibility(View.INVISIBLE);
        Intent intent = ExoPlayerActivity.newIntent(adapter.context, this.item.url);
        // Launches from the adapter's context, the same one the page was inflated with.
        adapter.context.startActivity(intent);
    }

    public PlayVideoListener(SliderAdapter adapter, View loadingBar2, DataItemSliderPerfect dataItemSliderPerfect) {
        this.adapter = adapter;
        this.loadingBar = loadingBar2;
        this.item = dataItemSliderPerfect;
    }
}
