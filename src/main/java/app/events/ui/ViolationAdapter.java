/*
 * Each row shows one DataBranelix record with digits localized. The title and type have Arabic yeh
 * replaced by Persian yeh. The row also shows the price converted to toman, the bill and payment
 * ids, the code, the date, the city and location, and the series. The pay button gets a
 * BranelixClickListener bound to that record.
 */
package app.events.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.CategoryCallback;

import lorrirex.org.template.datas.DataBranelix;

import com.yoozcar.app.R;

import common.util.TextFormatter;

import java.util.ArrayList;

/**
 * Binds DataBranelix records from the public listData_branelix list. The constructor ignores its
 * context.
 */
public class ViolationAdapter extends RecyclerView.Adapter<ViolationAdapter.ViewHolder> {
    public ArrayList<DataBranelix> listData_branelix = new ArrayList<>();
    public CategoryCallback paymentBinder;

    public ViolationAdapter(Context context) {

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takhalof, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Title and type must be non-null, because replace is called on them directly.
        DataBranelix data_takhalof = listData_branelix.get(position);
        holder.mTvTitle.setText(data_takhalof.title.replace("ي", "ی"));

        // a tenth of the rial price is its price in toman
        long price = Long.valueOf(TextFormatter.normalizeDigits(data_takhalof.price)) / 10;
        // normalizeDigits runs first so Long.valueOf receives parseable digits; a non-numeric
        // price throws out of the bind. The integer division drops the last digit, e.g. "12345"
        // gives 1234.
        holder.mTvMoney.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice(price))
                + " تومان");
        // The bill id is trimmed after localizing, which removes surrounding spaces.
        holder.mTvBillId.setText("شناسه قبض: " + TextFormatter.localizeDigits(data_takhalof.BilIndex).trim());
        holder.mTvType.setText(data_takhalof.type.replace("ي", "ی"));
        // Underscores in the date are shown as spaces.
        holder.mTvDate.setText(TextFormatter.localizeDigits(data_takhalof.date.replace("_", " ")));
        holder.mTvBillPayId.setText("شناسه پرداخت: " + TextFormatter.localizeDigits(data_takhalof.payIndex));
        holder.mTvCode.setText("کد تخلف: " + TextFormatter.localizeDigits(data_takhalof.codeWrong));
        holder.mTvLocation.setText(data_takhalof.city + " - " + data_takhalof.location);
        holder.mTvSeries.setText("سریال: " + TextFormatter.localizeDigits(data_takhalof.series));

        // A new listener is made on each bind, so a reused holder's pay button acts on the record
        // it currently shows.
        holder.mMLayoutPay.setOnClickListener(new BranelixClickListener(ViolationAdapter.this,data_takhalof));

    }

    @Override
    public int getItemCount() {
        return listData_branelix.size();
    }

    /**
     * Field names differ from the layout ids; for example, mTvBillId reads txtBilIndex and
     * mMLayoutPay reads btnPay.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTitle, mTvCode, mTvType, mTvLocation, mTvBillId, mTvBillPayId, mTvDate, mTvMoney, mTvSeries;
        public View mMLayoutPay;

        public ViewHolder(View itemView) {
            super(itemView);

            mTvTitle = itemView.findViewById(R.id.txtTitle);
            mTvCode = itemView.findViewById(R.id.txtCode);
            mTvType = itemView.findViewById(R.id.txtType);
            mTvLocation = itemView.findViewById(R.id.txtLocation);
            mTvMoney = itemView.findViewById(R.id.txtMoney);
            mTvBillId = itemView.findViewById(R.id.txtBilIndex);
            mTvBillPayId = itemView.findViewById(R.id.txtPayIndex);
            mTvSeries = itemView.findViewById(R.id.txtSeriIndex);
            mTvDate = itemView.findViewById(R.id.txtDate);
            mMLayoutPay = itemView.findViewById(R.id.btnPay);

        }

    }


}
