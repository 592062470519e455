package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

/**
 * This class used to initialize an specific type of adapter.
 */
public class ItemAdapter extends com.daimajia.slider.library.SliderTypes.BaseSliderView {

    /**
     * ItemClickListener casts this to app.list.ItemsCallback, so any other implementation makes clicks
     * throw.
     */
    public ItemActionListener listener;
    /**
     * ItemClickListener reads this as the item index.
     */
    public int position = 0;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    public String text = "";
    public Context context;


    public ItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface ItemActionListener {

    }
}
