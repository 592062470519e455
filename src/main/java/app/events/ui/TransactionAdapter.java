/*
 * Shows account transactions one per row. Each row gets a type label looked up by getTypeAction in
 * the type_action_transaction string array. It also shows the amount in toman with a red down
 * arrow for a decrease or a green up arrow for an increase, the details text, the masked save
 * date, and the balance after and before, all with localized digits.
 */
package app.events.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.Data_Get_Transaction;

import com.yoozcar.app.R;

import common.util.TextFormatter;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {


    public ArrayList<Data_Get_Transaction> transactions;
    public Context context;


    /**
     * Callers fill transactions directly; the context is kept for reading resources and colors on
     * each bind.
     */
    public TransactionAdapter(Context context) {
        this.context = context;
        this.transactions = new ArrayList<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        Data_Get_Transaction transaction = transactions.get(position);

        // A type index outside the array, or any other failure while reading it, shows "-"
        // instead.
        try {
            String[] arrayType = context.getResources().getStringArray(R.array.type_action_transaction);
            holder.txtTile.setText(arrayType[transaction.getTypeAction()]);
        } catch (Exception ee) {
            holder.txtTile.setText("-");
        }
        // A getIsInc of 0 reads getDecrease; any other value reads getIncrease. The amount is cast
        // to long, which drops any fraction, so 1500.9 shows as 1500.
        if (transaction.getIsInc() == 0) {
            holder.txtMount.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice((long) transaction.getDecrease())) + " تومان");
            holder.iconMode.setIcon(MaterialDrawableBuilder.IconValue.ARROW_DOWN);
            holder.iconMode.setColor(context.getResources().getColor(R.color.m_red));
        } else {
            holder.txtMount.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice((long) transaction.getIncrease())) + " تومان");
            holder.iconMode.setIcon(MaterialDrawableBuilder.IconValue.ARROW_UP);
            holder.iconMode.setColor(context.getResources().getColor(R.color.m_green));
        }


        holder.txtDetails.setText(transaction.getTxtMore());

        holder.txtDate.setText(TextFormatter.localizeDigits(TextFormatter.applyMask(transaction.getTimeSave(), "####/##/##")));


        // Both amounts start at 0 and keep it when parsing fails.
        long previousAmount = 0L;
        long currentAmount = 0L;
        try {
            // Concatenating with "" turns any numeric or string value into text for parseDouble;
            // the result is rounded to the nearest whole, so 1250.6 gives 1251.
            currentAmount = Long.valueOf(Math.round(Double.parseDouble(transaction.getCurrent_amount() + "")));
        } catch (Exception e) {
            // an amount that is not a number is shown as 0
        }
        holder.txtCurentMount.setText("مانده حساب " + TextFormatter.localizeDigits(TextFormatter.formatPrice(currentAmount)));

        try {
            previousAmount = Long.valueOf(Math.round(Double.parseDouble(transaction.getPrevious_amount() + "")));
        } catch (Exception e) {
            // an amount that is not a number is shown as 0
        }
        holder.txtLastMount.setText("قبل " + TextFormatter.localizeDigits(TextFormatter.formatPrice(previousAmount)));


    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Caches the item_transaction views that onBindViewHolder fills.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public MaterialIconView iconMode;
        public TextView txtTile;
        public TextView txtMount;
        public TextView txtDetails;
        public TextView txtDate;
        public TextView txtCurentMount;
        public TextView txtLastMount;

        public ViewHolder(View convertView) {

            super(convertView);

            txtTile = convertView.findViewById(R.id.txtTile);
            txtMount = convertView.findViewById(R.id.txtMount);
            txtDetails = convertView.findViewById(R.id.txtDetails);
            txtLastMount = convertView.findViewById(R.id.txtLastMount);
            txtCurentMount = convertView.findViewById(R.id.txtCurentMount);
            txtDate = convertView.findViewById(R.id.txtDate);
            iconMode = convertView.findViewById(R.id.iconMode);

        }
    }
}
