/*
 * Shares a slider item as plain text through the system chooser when the page's share button is
 * tapped.
 */
package app.ui.slider;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataItemSliderPerfect;

public class ShareListener implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final DataItemSliderPerfect item;

    @Override
    public void onClick(View v) {
        // The body has three lines: item url, item title, then App.serverUrl. A null url or title
        // appears as the text "null".
        String shareBody = "" + this.item.url + "\n" + this.item.title + "\n" + App.serverUrl;
        Context context = adapter.context;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping the intent in createChooser makes the app picker appear each time, under the
        // given title.
        context.startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری"));
    }

    public ShareListener(SliderAdapter adapter, DataItemSliderPerfect dataItemSliderPerfect) {
        this.adapter = adapter;
        this.item = dataItemSliderPerfect;
    }
}
