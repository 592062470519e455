/*
 * Callers fill the public items list and set selectListener directly. The adapter never copies the
 * list or calls notifyDataSetChanged, so callers must notify after changing items.
 */
package app.events.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataItem;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * Lists DataItem rows as name over nameRoot. Clicks go to selectListener through
 * CarPickClickListener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder>  {


    public ArrayList<DataItem> items;
    public ItemSelectListener selectListener;


    /**
     * The context is not stored or used.
     */
    public ItemAdapter(Context context) {
        this.items = new ArrayList<>();
    }

    /**
     * Marker type with no methods; CarPickClickListener casts the stored listener to
     * CarSelectionListener before calling it.
     */
    public interface ItemSelectListener{
    }

    /**
     * The GetCars pick: the row's name, its id and its nameRoot, as CarPickClickListener passes them.
     */
    public interface ItemPickListener extends ItemSelectListener {
        void onPicked(String title, String cod, String id);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrow_double_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        DataItem cFactor = items.get(position);

        holder.txtTitle.setText(cFactor.name);


        holder.txtSubTitle.setText(cFactor.nameRoot);



        // A new listener is made on each bind and captures this row's item, so a reused holder
        // reports its current item, not an earlier one.
        holder.root.setOnClickListener(new CarPickClickListener(ItemAdapter.this,cFactor));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the title, the subtitle and the root view that receives the click.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public TextView txtSubTitle;
        public View root;

        public ViewHolder(View convertView) {

            super(convertView);

            txtTitle = convertView.findViewById(R.id.txtTitle);

            txtSubTitle = convertView.findViewById(R.id.txtSubTitle);
            root = convertView.findViewById(R.id.root);
        }


    }


}
