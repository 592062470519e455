/*
 * Drives the invoice form shown in a dialog. It finds the views, shows the total, and wires
 * listeners that keep the discount, final price and warranty choice in its public fields. Those
 * listeners and SubmitFactorClick read and write the fields directly, so the fields are the form's
 * shared state. Each discount recompute rewrites discountAmount, finalPrice and both labels.
 * submitFactor posts a DataFactor to add_car_factor, and FactorResponseHandler reports the outcome
 * through messageBox.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;
import common.util.TextFormatter;
import lorrirex.org.template.Utils.CustomViews.cv_checkBox;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataFactor;
import lorrirex.org.template.datas.DataSaveFactor;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class FactorDialog {
    public Dialog dialog;
    /**
     * Price before discount. finalPrice starts equal to it and is replaced on each recompute.
     */
    public Long totalPrice;
    public Long finalPrice;
    public Activity activity;
    public TextView totalText;
    public TextView discountText;
    public TextView resultText;
    public cv_edittext percentInput;
    public cv_edittext priceInput;

    public RadioButton priceRadio;
    public DialogHelper messageBox;
    public ApiClient requester;
    public RadioGroup warrantyGroup;
    public cv_checkBox serviceWarrantyCheck;
    public cv_checkBox productWarrantyCheck;
    public RadioButton[] dayRadios;
    /**
     * Warranty length, taken from the tag of the chosen day radio. 0 means none was picked, which
     * SubmitFactorClick rejects for types 1 to 3.
     */
    public int timeWarranty = 0;
    public int warrantyType = 4;
    public long discountAmount = 0;
    public ScrollView scrollView;
    /**
     * Copied unchanged into the submitted factor.
     */
    public String igr = "";
    /**
     * Line items sent with the factor; the constructor leaves this null, so it is set from
     * outside.
     */
    public ArrayList<DataSaveFactor> items;
    public LinearLayout timeWarrantyLayout;

    public FactorDialog(Activity activity, Dialog dialog, Long totalPrice) {
        this.dialog = dialog;
        this.totalPrice = totalPrice;
        this.finalPrice = totalPrice;
        this.activity = activity;
        priceInput = dialog.findViewById(R.id.etPrice);
        cv_edittext nameInput = dialog.findViewById(R.id.etName);
        percentInput = dialog.findViewById(R.id.etPercent);
        scrollView = dialog.findViewById(R.id.scroll);
        priceRadio = dialog.findViewById(R.id.chPrice);
        resultText = dialog.findViewById(R.id.txtRes);
        discountText = dialog.findViewById(R.id.txtDiscount);
        totalText = dialog.findViewById(R.id.txtAllPrices);
        totalText.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice( totalPrice)) + " تومان");
        discountText.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice( 0L)) + " تومان");
        resultText.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice( totalPrice)) + " تومان");
        messageBox = new DialogHelper(dialog.getContext());
        warrantyGroup = dialog.findViewById(R.id.rdGWaranty);
        productWarrantyCheck = dialog.findViewById(R.id.chWarantyProduct);
        serviceWarrantyCheck = dialog.findViewById(R.id.chWarantyService);
        dayRadios = new RadioButton[]{
                dialog.findViewById(R.id.rd1Day),
                dialog.findViewById(R.id.rd3Day),
                dialog.findViewById(R.id.rd7Day),
                dialog.findViewById(R.id.rd1Month),
                dialog.findViewById(R.id.rd3Month),
                dialog.findViewById(R.id.rd6Month),
                dialog.findViewById(R.id.rd9Month),
                dialog.findViewById(R.id.rd1Year)
        };
        timeWarrantyLayout = dialog.findViewById(R.id.layoutTimeWaranty);
        timeWarrantyLayout.setVisibility(View.GONE);
        productWarrantyCheck.setOnCheckedChangeListener(new ProductWarrantyCheckListener(this));
        serviceWarrantyCheck.setOnCheckedChangeListener(new ServiceWarrantyCheckListener(this));
        // Checked before FactorCheckListener is attached, so this initial check triggers no
        // recompute and amount mode is the starting state.
        priceRadio.setChecked(true);
        warrantyGroup.setOnCheckedChangeListener(new RadioCheckedListener(this,activity));
        percentInput.getEditText().addTextChangedListener(new PercentTextWatcher(this));
        priceInput.getEditText().addTextChangedListener(new PriceTextWatcher(this));
        priceRadio.setOnCheckedChangeListener(new FactorCheckListener(this));
        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new SubmitFactorClick(this, activity));
        // Each day radio gets a handler that knows its array index, because RadioDayClick unchecks
        // all eight by hand.
        for (int i = 0; i < dayRadios.length; i++) {
            dayRadios[i].setOnClickListener(new RadioDayClick(this, i));
        }
    }

    /**
     * Recomputes by percent, treating empty or non-numeric input as 0, which leaves the total
     * unchanged. The total is divided by 100 before multiplying, so remainders drop. For example,
     * 12,345 at 10% gives 123 × 90 = 11,070, with a discount of 1,275.
     */
    public void applyPercentDiscount() {
        int discount;
        try {
            discount = Integer.valueOf(percentInput.getValue());
        } catch (Exception ex) {
            discount = 0;
        }
        discountAmount = 0;
        long taken_price = 0;
        if (discount > 0) {
            taken_price = (totalPrice / 100 * (100 - discount));
        }
        // The discount is the gap between the total and the discounted price, or 0 when no
        // percent was given; a total under 100 has nothing left, so all of it is the discount.
        discountAmount =
                discount > 0 ? totalPrice - taken_price : 0;
        discountText.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice( discountAmount)) + " تومان");
        finalPrice = discount > 0 ? taken_price : totalPrice;
        resultText.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice( finalPrice) + " تومان"));
    }

    /**
     * Recomputes by a fixed amount. The Arabic thousands separator is stripped and the digits are
     * passed through normalizeDigits before parsing. A failed parse, including a value beyond int
     * range, gives 0, and a zero or negative amount leaves the total unchanged. For example,
     * 50,000 with 20,000 off gives 30,000; with 60,000 off, finalPrice is clamped to 0 while the
     * discount still shows 60,000.
     */
    public void applyAmountDiscount() {
        int discount;
        try {
            // strip the Arabic thousands separator before parsing
            discount = Integer.valueOf(TextFormatter.normalizeDigits(priceInput.getValue().replace("٬", "")));
        } catch (Exception ex) {
            discount = 0;
        }
        discountAmount = 0;
        long taken_price = totalPrice - discount;
        discountAmount =
                discount > 0 ? discount : 0;
        if (taken_price < 0 ) {

            discountText.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice( discountAmount)) + " تومان");
            finalPrice = 0L;
            resultText.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice( finalPrice) + " تومان"));
        } else {
            discountText.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice( discountAmount)) + " تومان");
            finalPrice = discount > 0 ? taken_price : totalPrice;
            resultText.setText(TextFormatter.localizeDigits(TextFormatter.formatPrice( finalPrice) + " تومان"));
        }
    }

    /**
     * Builds a new ApiClient on every call, including retries, and hands it to the loading box.
     * The handler keeps the same factor so a retry resends it unchanged.
     */
    public final void submitFactor(DataFactor factor) {
        requester = new ApiClient(dialog.getContext());
        messageBox.showLoading(requester);
        requester.requestJson("add_car_factor", factor, new FactorResponseHandler(this,factor));
    }

}
