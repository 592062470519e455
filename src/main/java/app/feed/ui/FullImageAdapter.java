/*
 * Shows each post's main photo as a thumbnail in a RecyclerView. Tapping a photo opens that post
 * on its own screen through SinglePostClickListener, which reads the activity stored here to start
 * the screen.
 */
package app.feed.ui;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.ClassGetPost;

import com.squareup.picasso.Picasso;
import com.yoozcar.app.R;

import java.util.ArrayList;

public class FullImageAdapter extends RecyclerView.Adapter<FullImageAdapter.FullImageViewHolder> {


    /**
     * Starts empty. The item count follows its size, one photo per post.
     */
    public ArrayList<ClassGetPost> images;

    public Activity activity;

    @Override
    public void onBindViewHolder(FullImageViewHolder holder, int position) {
        ClassGetPost image = images.get(position);
        // The thumbnail base URL is joined directly to the photo name with no separator. A null
        // callback means load results are not reported.
        Picasso.with(activity).load(App.uploadThumbUrl + "" + image.Main_Photo).into(holder.image, null);
        Log.d("onBindViewHolder", "onBindViewHolder: "+App.serverUrl+"/"+image.Main_Photo);
        // A fresh listener on every bind ties the click to the post now shown in a recycled view.
        holder.itemView.setOnClickListener(new SinglePostClickListener(this, image));
    }
    @Override
    public FullImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_full_image, viewGroup, false);
        return new FullImageViewHolder(v);
    }
    class FullImageViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        FullImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);

        }
    }
    /**
     * The activity is used both to load images and to launch the single-post screen for a result.
     */
    public FullImageAdapter(Activity activity) {
        this.activity = activity;
        images = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


}
