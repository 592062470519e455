package app.ui.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import lorrirex.org.template.App;

import app.list.ItemsCallback;

/**
 * Listen to item clicks on ItemSliderView and open the activity
 * named by the clicked item's data
 */
public class ItemClickListener implements View.OnClickListener {

    public final ItemSliderView slide;

    public ItemClickListener(ItemSliderView slide) {
        this.slide = slide;
    }

    /**
     * Acts only when the slide has a listener. That listener must be an ItemsCallback, or
     * the cast throws.
     */
    @Override
    public void onClick(View v) {
        ItemSliderView.ItemActionListener listener = slide.listener;
        if (listener != null) {
            // Uses the slide's stored position field, not anything taken from the clicked view.
            int position = slide.position;
            ItemsCallback handler = (ItemsCallback) listener;
            // item data: activity class name and its extras separated by "@#@"
            String[] parts = ((String) handler.items.get(position)).split("@#@");
            // The CarNews class needs three parts and any other class needs two, or indexing
            // throws ArrayIndexOutOfBoundsException.
            String className = parts[0];
            try {
                Class activityClass = Class.forName(className);
                Intent intent = new Intent(handler.host.getContext(), activityClass);
                if (className.equals("lorrirex.org.template.Activitys.CarNews")) {
                    intent.putExtra("title", "\u0628\u0631\u06af\u0634\u062a");
                    intent.putExtra("IDGroup", parts[1]);
                    intent.putExtra("typeNews", parts[2]);
                    intent.putExtra("notimage", "true");
                } else {
                    intent.putExtra("id", parts[1]);
                }
                handler.host.startActivity(intent);
            } catch (ClassNotFoundException e) {
                if (App.debugMode) {
                    Log.i("Info", e.getMessage());
                }
            }
        }
    }
}
