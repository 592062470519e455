/*
 * Lists DataWorker_mainCustomerTab entries in a RecyclerView, each as an avatar and a full name,
 * and opens a contact details screen on tap. onCreateViewHolder inflates a row, and
 * WorkerViewHolder keeps its image and text views. onBindViewHolder loads the avatar with Picasso,
 * sets the name and attaches a ContactClickListener, which reads context from this adapter. The
 * tabs list starts empty, and getItemCount follows its size.
 */
package app.events.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataWorker_mainCustomerTab;

import com.squareup.picasso.Picasso;
import com.yoozcar.app.R;

import java.util.ArrayList;

public class WorkerAdapter extends RecyclerView.Adapter {

   public ArrayList<DataWorker_mainCustomerTab> tabs;

   public Context context;

    public WorkerAdapter(Context d) {
        context = d;
        tabs = new ArrayList<>();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkerViewHolder viewHolder = (WorkerViewHolder) holder;
        DataWorker_mainCustomerTab tab = tabs.get(position);

        // The avatar URL is App.uploadIcon80Url with imgPersonnel appended, and
        // ContactClickListener sends that same value as the id. The null argument means no load
        // callback is registered.
        Picasso.with(context).load(App.uploadIcon80Url + tab.imgPersonnel).into(viewHolder.avatarView, null);
        // Name_ and Family are joined with a single space.
        viewHolder.nameView.setText(tab.Name_ + " " + tab.Family);
        viewHolder.itemView.setOnClickListener(new ContactClickListener(this, tab));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_workers, viewGroup, false);
        return new WorkerViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return tabs.size();
    }

    class WorkerViewHolder extends RecyclerView.ViewHolder {
    	public ImageView avatarView;
    	public TextView nameView;

        public WorkerViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.img);
            nameView = itemView.findViewById(R.id.txt);
        }
    }
}
