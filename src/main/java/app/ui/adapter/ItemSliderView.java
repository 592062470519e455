package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One slide of a slider: an image that opens the screen its item names when tapped.
 */
public class ItemSliderView extends com.daimajia.slider.library.SliderTypes.BaseSliderView {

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


    public ItemSliderView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * One slide: the image at the url given to image(), its spinner hidden once the image is
     * ready, and a tap handled by ItemClickListener.
     */
    @Override
    public View getView() {
        View slide = LayoutInflater.from(context).inflate(com.daimajia.slider.library.R.layout.render_type_default, null);
        ImageView imageView = slide.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_image);
        View spinner = slide.findViewById(com.daimajia.slider.library.R.id.loading_bar);
        imageView.setScaleType(scaleType);
        Glide.with(context).load(getUrl()).listener(new ShowImageListener(this, spinner, imageView)).into(imageView);
        slide.setOnClickListener(new ItemClickListener(this));
        return slide;
    }

    public interface ItemActionListener {

    }
}
