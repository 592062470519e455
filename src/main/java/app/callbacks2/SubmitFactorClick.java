/*
 * Collects the factor dialog's fields into a DataFactor and submits it. It first checks that a
 * time is chosen when the warranty type needs one.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import app.util.LogHelper;
import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataFactor;

public class SubmitFactorClick implements View.OnClickListener {
    public final FactorDialog factor;
    public final Activity activity;

    public SubmitFactorClick(FactorDialog factor, Activity activity) {
        this.factor = factor;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DataFactor f = new DataFactor();
        f.igr = factor.igr;
        f.Sum_price = LogHelper.appendAll(new StringBuilder(), factor.finalPrice, "");
        f.items = factor.items;
        f.Type_Warranty = LogHelper.appendAll(new StringBuilder(), factor.warrantyType, "");
        // Only types 1 to 3 need a time. For example, type 2 with timeWarranty 0 shows a toast and
        // sends nothing, while types 0 and 4 pass with time 0.
        if (factor.warrantyType > 0 && factor.warrantyType < 4 && factor.timeWarranty == 0) {
            App.showFontToast(activity, "لطفا مدت زمان گارانتی خود را انتخاب کنید");
            return;
        }
        f.Tiem_Warranty = LogHelper.appendAll(new StringBuilder(), factor.timeWarranty, "");
        f.Discount = factor.discountAmount + "";
        factor.submitFactor(f);
    }
}
