/*
 * Lists wage entries in a RecyclerView, each row showing an entry's txt as title and its Value as
 * subtitle. Callers fill wages and notify the adapter.
 */
package app.events.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataWage;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class WageAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; the item count and binding read it by position.
     */
    public ArrayList<DataWage> wages = new ArrayList();

    @Override
    public int getItemCount() {
        return wages.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WageViewHolder wageViewHolder = (WageViewHolder) holder;
        DataWage wage = this.wages.get(position);
        wageViewHolder.title.setText(wage.txt);
        wageViewHolder.subTitle.setText(wage.Value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wage_list, parent, false));
    }

    /**
     * The context argument is not stored; inflation uses the parent's context when holders are
     * created.
     */
    public WageAdapter(Context context) {
    }

    /**
     * Holds the two text views found once per row in the wage item layout.
     */
    class WageViewHolder extends RecyclerView.ViewHolder {
        public TextView subTitle;
        public TextView title;

        public WageViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.txtTitle);
            this.subTitle = itemView.findViewById(R.id.txtSubTitle);
        }
    }
}
