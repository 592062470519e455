/*
 * Shows slides in a RecyclerView. Each row is an image that Picasso loads from the server, and a
 * click goes to SliderClickListener. Callers fill slides and notify the adapter; the constructor
 * only stores the context used for image loading and for starting activities on click.
 */
package app.events.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.SliderData;

import com.squareup.picasso.Picasso;
import com.yoozcar.app.R;

import java.util.ArrayList;

public class SliderAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<SliderData> slides;

    @Override
    public int getItemCount() {
        return slides.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
        SliderData item = this.slides.get(position);
        // The image URL is App.serverUrl, then a slash, then the slide's image path: for serverUrl
        // S and image a.jpg the request is S/a.jpg.
        Picasso.with(this.context).load(new StringBuilder().append(App.serverUrl).append("/").append(item.image).toString()).into(sliderViewHolder.image, null);
        sliderViewHolder.itemView.setOnClickListener(new SliderClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        // Every slide uses the same layout, which must contain an ImageView with id img.
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_specials, parent, false));
    }

    public SliderAdapter(Context context) {
        this.slides = new ArrayList();
        this.context = context;
    }

    class SliderViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public SliderViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.img);
        }
    }
}
