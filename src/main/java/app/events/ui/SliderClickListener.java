package app.events.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.SliderData;

/**
 * Opens the activity named in a slide's url when the slide is tapped.
 */
public class SliderClickListener implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final SliderData slide;

    public SliderClickListener(SliderAdapter adapter, SliderData slide) {
        this.adapter = adapter;
        this.slide = slide;
    }

    @Override
    public void onClick(View v) {
        // the slide url holds an activity class name and an item id, separated by "@#@"
        String[] url = this.slide.url.split("@#@");
        String activityUrl = url[0];
        try {
            Intent intent = new Intent(this.adapter.context, Class.forName(activityUrl));
            // A url without "@#@" names the screen alone, which opens with no id.
            if (url.length > 1) intent.putExtra("id", url[1]);
            this.adapter.context.startActivity(intent);
        } catch (ClassNotFoundException ex) {
            if (App.debugMode) {
                Log.i("Info", ex.getMessage());
            }
        }
    }
}
