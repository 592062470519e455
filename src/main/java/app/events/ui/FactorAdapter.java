/*
 * Shows invoice lines ("factors") in a RecyclerView. Rows of type 0 use the item layout, and every
 * other type uses a footer that sums prices and shows discount, warranty and payment state.
 * addFactor inserts at the front and then hands the whole list to the listener. Row and footer
 * buttons get small listener objects that call back into showEditDialog, payOnline and payOffline.
 * The two payment calls share paymentRequest and need paymentManager set beforehand, and payStatus
 * must be non-null before a footer is bound.
 */
package app.events.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.factor.FactorTotalUpdater;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataSaveFactor;

import common.util.TextFormatter;

import com.yoozcar.app.R;
import app.util.LogHelper;

import java.util.ArrayList;

public class FactorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public String title;
    public FactorListener listener;

    /**
     * This list holds both item rows and footer rows, so the footer's price sum covers every entry
     * in it.
     */
    public ArrayList<DataSaveFactor> factors;
    /**
     * This only matters while payment is not recorded. It decides whether the pay buttons show and
     * whether the total is labelled as payable.
     */
    public boolean canPay;
    /**
     * The footer subtracts this from the summed prices, and shows the discount line only when the
     * value is above zero.
     */
    public long discount = 0;

    /**
     * A payStatus of "1" means paid online, "2" means paid in cash, and any other value means
     * unpaid. payDate is only shown for the two paid states.
     */
    public String payStatus,payDate;

    /**
     * A warrantyDays of zero or less hides the warranty line. A warrantyType of 1 means product, 2
     * means service, and anything else means both.
     */
    public int warrantyDays = 0, warrantyType = 0;

    /**
     * This one flag controls both the edit and remove buttons on item rows.
     */
    public boolean showDelete = true;

    public DialogHelper paymentManager;

    /**
     * Each payment call replaces this, so only the latest request is kept.
     */
    public ApiClient paymentRequest;

    public FactorAdapter(Context context) {
        this.context = context;
        factors = new ArrayList<>();
    }

    public void addFactor(DataSaveFactor factor) {

        // Inserting at 0 shifts every later position, so the whole range is refreshed; the row
        // numbers shown come from positions. An empty list just gets a full refresh.
        if (factors.size() > 0) {
            factors.add(0, factor);
            notifyItemInserted(0);
            notifyItemRangeChanged(0, factors.size());

        } else {
            factors.add(0, factor);
            notifyDataSetChanged();
        }
        if (listener != null) {
            ((FactorTotalUpdater) listener).update(factors);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 0 uses the item layout, and any other type becomes the footer.
        return factors.get (position).type == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {

        if (viewType == 0) {
            View view = LogHelper.inflate(group, R.layout.oc_item_factor, group, false);
            return new ItemViewHolder(view);
        }
        else {
            View view = LogHelper.inflate(group, R.layout.item_footer_factor, group, false);
            return new FooterViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (factors.get (position).type != 0) {

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            long totalPrice = 0;

            // Each price is parsed with Integer.valueOf, so every entry, footer included, needs a
            // plain int-range digit string or binding throws. The running sum is a long.
            for (int i = 0; i < factors.size (); i++) {
                totalPrice += Integer.valueOf (factors.get (i).price);
            }

            if (discount > 0) {
                footerViewHolder.discountView.setVisibility (View.VISIBLE);
            }
            else {
                footerViewHolder.discountView.setVisibility (View.GONE);
            }

            footerViewHolder.discountView.setText ("تخفیف : " + TextFormatter.localizeDigits (TextFormatter.formatPrice (discount)) + " تومان");

            if (warrantyDays > 0) {
                footerViewHolder.warrantyView.setVisibility (View.VISIBLE);

            }
            else {
                footerViewHolder.warrantyView.setVisibility (View.GONE);
            }

            // Both paid states hide the pay buttons and show the payment date, differing only in
            // colour and message.
            if (payStatus.equals ("1")) {
                footerViewHolder.statusView.setBackgroundColor (Color.parseColor ("#558B2F"));
                footerViewHolder.dateView.setBackgroundColor (Color.parseColor ("#558B2F"));
                footerViewHolder.statusView.setText ("پرداخت بصورت آنلاین صورت گرفته است");
                footerViewHolder.dateView.setVisibility (View.VISIBLE);
                footerViewHolder.payLayout.setVisibility (View.GONE);
            }
            else if (payStatus.equals ("2")) {
                footerViewHolder.statusView.setBackgroundColor (Color.parseColor ("#2F75B6"));
                footerViewHolder.dateView.setBackgroundColor (Color.parseColor ("#2F75B6"));
                footerViewHolder.statusView.setText ("پرداخت بصورت نقدی صورت گرفته است");
                footerViewHolder.dateView.setVisibility (View.VISIBLE);
                footerViewHolder.payLayout.setVisibility (View.GONE);
            }
            else {
                footerViewHolder.statusView.setBackgroundColor (Color.parseColor ("#F44336"));
                footerViewHolder.statusView.setText ("پرداختی هنوز صورت نگرفته است");
                footerViewHolder.dateView.setVisibility (View.GONE);
                // For an unpaid invoice the date is hidden, and the pay buttons show only when
                // canPay is true.
                footerViewHolder.payLayout.setVisibility (canPay ? View.VISIBLE : View.GONE);
            }

            String titleWarranty = "";

            if (warrantyType == 1) {
                titleWarranty = "گارانتی محصول";
            }
            else if (warrantyType == 2) {
                titleWarranty = "گارانتی خدمات";
            }
            else {
                titleWarranty = "گارانتی محصول و خدمات";
            }

            footerViewHolder.dateView.setText ("تاریخ پرداخت " + TextFormatter.localizeDigits (TextFormatter.applyMask (payDate, "####/##/## ساعت ##:##:##")));

            String durationUnit = "";
            // shown duration is derived from warrantyDays without overwriting it
            int duration = warrantyDays;

            // Below 30, exactly 7 shows as 1 week and other values show in days (10 → 10). From 30
            // up, exactly 365 shows as 1 year and other values become whole months by integer
            // division (45 → 1, 90 → 3).
            if (duration < 30) {

                if (duration == 7) {
                    durationUnit = " هفته";
                    duration = 1;
                }
                else {
                    durationUnit = " روزه";
                }

            }
            else {

                if (duration == 365) {

                    durationUnit = " ساله";
                    duration = 1;
                }
                else {
                    durationUnit = " ماه";
                    duration /= 30;
                }

            }

            footerViewHolder.warrantyView.setText ("گارانتی : " + titleWarranty + " " + TextFormatter.localizeDigits (duration + "") + durationUnit);

            // The total is the sum minus the discount: a sum of 150000 with a 20000 discount shows
            // 130000. The line below shows the sum before the discount.
            footerViewHolder.allPricesView.setText ((canPay ? "قابل پرداخت : " : "جمع کل : ") + TextFormatter.localizeDigits (TextFormatter.formatPrice (totalPrice - discount)) + " تومان");
            footerViewHolder.sumView.setText ("جمع : " + TextFormatter.localizeDigits (TextFormatter.formatPrice (totalPrice)) + " تومان");

            // Fresh listeners are created on every bind, each holding this adapter.
            footerViewHolder.payOnlineButton.setOnClickListener (new PayOnlineClickListener (this));
            footerViewHolder.payCashButton.setOnClickListener (new CashPaymentClickListener (this));

        }
        else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            DataSaveFactor data = factors.get (position);

            // Numbering starts at 1 and comes from the adapter position, which is why addFactor
            // refreshes the whole range after inserting at the front.
            viewHolder.numberView.setText (TextFormatter.localizeDigits ((position + 1) + ""));

            viewHolder.titleView.setText (data.txt);
            // Item prices are parsed with Long.valueOf here, so text that is not digits throws
            // during binding.
            viewHolder.priceView.setText (TextFormatter.localizeDigits (TextFormatter.formatPrice (Long.valueOf (data.price).longValue ())));

            if (data.type == 1) {
                viewHolder.levelView.setText ("ماه");
                viewHolder.rootLayout.setBackgroundColor (Color.parseColor ("#E0F7FA"));
            }
            else if (data.type == 2) {
                viewHolder.rootLayout.setBackgroundColor (Color.parseColor ("#FFE0B2"));
                viewHolder.levelView.setText ("تومان");
            }
            else {
                viewHolder.levelView.setText ("تومان");

                // Plain item rows alternate between two grey backgrounds, based on whether the
                // position is even or odd.
                if (position % 2 == 0) {
                    viewHolder.rootLayout.setBackgroundColor (Color.parseColor ("#F5F5F5"));
                }
                else {
                    viewHolder.rootLayout.setBackgroundColor (Color.parseColor ("#FAFAFA"));
                }

            }

            viewHolder.editButton.setVisibility (showDelete ? View.VISIBLE : View.GONE);
            viewHolder.removeButton.setVisibility (showDelete ? View.VISIBLE : View.GONE);

            // Both listeners capture the position at bind time, so they stay correct only as long
            // as rows are rebound after the list shifts.
            viewHolder.editButton.setOnClickListener (new FactorEditClickListener (this, position));
            viewHolder.removeButton.setOnClickListener (new FactorDeleteClickListener (this, data, position));

        }

    }

    /**
     * Starts a "pay_factor" request for the id and shows paymentManager's loading state tied to
     * that request. The response goes to OpenUrlResponse together with this adapter and the id.
     */
    public void payOnline(String id) {
        paymentRequest = new ApiClient (context);
        paymentManager.showLoading (paymentRequest);
        paymentRequest.request ("pay_factor", id, new OpenUrlResponse (this, id));
    }

    /**
     * This mirrors payOnline, but sends a "pay_offline" request and routes the response to
     * PaymentResponseHandler.
     */
    public void payOffline(String id) {
        paymentRequest = new ApiClient (context);
        paymentManager.showLoading (paymentRequest);
        paymentRequest.request ("pay_offline", id, new PaymentResponseHandler (this, id));
    }

    @Override
    public int getItemCount() {
        return factors.size ();
    }

    /**
     * The separator "٬" is stripped before normalizeDigits, so "12٬500" becomes "12500". A price that fails to
     * parse adds zero instead of throwing.
     */
    public Long getTotalPrice() {

        // Unlike the footer's sum, this total never subtracts the discount and never throws on a
        // bad price.
        long price = 0;

        for (DataSaveFactor f : factors) {
            String txt = f.price.replace ("٬", "");
            txt = TextFormatter.normalizeDigits (txt);
            long value = 0;
            try {
                value = Long.valueOf (txt);
            } catch (Exception ignored) {
                // unparsable prices count as zero
            }
            price += value;
        }

        return price;
    }

    /**
     * Prefills the add-factor dialog with the name and price of the row at position. Saving is
     * handed to EditFactorSaveListener, which gets both fields, the position and the dialog.
     */
    public void showEditDialog(int position) {
        final Dialog dialog = new Dialog (context, R.style.Theme_Dialog);
        dialog.getWindow ().setBackgroundDrawable (new ColorDrawable ((Color.TRANSPARENT)));
        // The no-title feature has to be requested before setContentView, because Android throws
        // if it is requested after the content is set.
        dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);

        dialog.setContentView (R.layout.layout_dialog_add_factor);

        final cv_edittext etName = dialog.findViewById (R.id.etName);
        final cv_edittext etPrice = dialog.findViewById (R.id.etPrice);

        etName.setText (factors.get (position).txt);
        etPrice.setText (factors.get (position).price);

        // The name field loads its history under the "factorName" key.
        etName.loadHistory ("factorName");

        View s = dialog.findViewById (R.id.btnEdit);

        s.setOnClickListener (new EditFactorSaveListener (this, etPrice, etName, position, dialog));

        dialog.show ();
    }

    /**
     * Told of every change of the factor list. addFactor expects the implementation to be a
     * FactorTotalUpdater.
     */
    public interface FactorListener {
        void update(ArrayList<DataSaveFactor> factors);

    }

    /**
     * Holds the views of one type-0 row inflated from oc_item_factor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, priceView, levelView, numberView;

        public View editButton, removeButton;

        public LinearLayout rootLayout;

        public ItemViewHolder(View itemView) {
            super (itemView);

            titleView = itemView.findViewById (R.id.txtTitle);
            priceView = itemView.findViewById (R.id.txtPrice);
            levelView = itemView.findViewById (R.id.txtLevel);
            rootLayout = itemView.findViewById (R.id.root);
            editButton = itemView.findViewById (R.id.btnEdit);
            removeButton = itemView.findViewById (R.id.btnRemove);
            numberView = itemView.findViewById (R.id.txtNumb);
        }
    }

    /**
     * Holds the views of the footer row inflated from item_footer_factor. payLayout is shown or
     * hidden as one unit.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView discountView, allPricesView, warrantyView, sumView, statusView,dateView;

        public View payOnlineButton, payCashButton;

        public LinearLayout payLayout;

        public FooterViewHolder(View itemView) {
            super (itemView);

            discountView = itemView.findViewById (R.id.txtDiscount);
            warrantyView = itemView.findViewById (R.id.txtWaranty);
            allPricesView = itemView.findViewById (R.id.txtAllPrices);
            sumView = itemView.findViewById (R.id.txtSum);
            payOnlineButton = itemView.findViewById (R.id.btnPayOnline);
            payLayout = itemView.findViewById (R.id.layoutPay);
            statusView = itemView.findViewById (R.id.txtStatusPay);
            payCashButton = itemView.findViewById (R.id.btnPayCash);
            dateView = itemView.findViewById (R.id.txtDatePay);

        }
    }

}
