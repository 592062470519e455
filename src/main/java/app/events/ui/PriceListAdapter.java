/*
 * Lists DataPriceCar prices under sticky headers. Each row shows nC with the factory price cF and
 * the market price cM, with localized digits. The sticky-headers library groups adjacent rows
 * whose getHeaderId values are equal and titles each group with the nB of the row at the position
 * it passes.
 */
package app.events.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataPriceCar;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.yoozcar.app.R;

import common.util.TextFormatter;

import java.util.ArrayList;

public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.PriceViewHolder>
        implements StickyRecyclerHeadersAdapter<PriceListAdapter.HeaderViewHolder> {

    /**
     * Filled directly by callers; the constructor only creates it empty and does not use its
     * context.
     */
    public ArrayList<DataPriceCar> priceCars;


    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtTitle);
        }


    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent){
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.header_title, parent, false);
        return new HeaderViewHolder(v);
    }

    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;

        public PriceViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtTitle);
            subtitleText = itemView.findViewById(R.id.txtSubTitle);
        }


    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wage_list, parent, false);
        return new PriceViewHolder(v);
    }


    public PriceListAdapter(Context context) {
        this.priceCars = new ArrayList<>();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        DataPriceCar data = priceCars.get(position);
        holder.titleText.setText(data.nC);
        holder.subtitleText.setText("قیمت کارخانه : " + TextFormatter.localizeDigits(data.cF) + "      قیمت بازار : " + TextFormatter.localizeDigits(data.cM));
    }


    /**
     * Removes dashes from iB and parses it, e.g. "12-3" gives 123; a null or non-numeric iB falls
     * back to 0, so such rows share header id 0.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            return Long.valueOf(priceCars.get(position).iB.replace("-", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Any exception leaves the reused header holder with its previous text.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder v, int position) {
        try {
            DataPriceCar priceCar = priceCars.get(position);
            v.titleText.setText(priceCar.nB);
        } catch (Exception ignored) {

        }

    }

    @Override
    public int getItemCount() {
        return priceCars.size();
    }

}
