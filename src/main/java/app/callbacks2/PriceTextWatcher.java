/*
 * Watches the amount field of a FactorDialog; after each edit it calls the dialog's
 * amount-discount routine, the counterpart of PercentTextWatcher for the percent field.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

public class PriceTextWatcher implements TextWatcher {
    public final FactorDialog owner;

    public PriceTextWatcher(FactorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every edit of the amount recomputes the discount and the payable sum.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Fires for text set from code too.
        owner.applyAmountDiscount();
    }
}
