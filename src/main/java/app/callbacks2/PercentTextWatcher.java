/*
 * Watches the percent field of a FactorDialog and, after each edit, hands off to the dialog's
 * percent-discount routine; the other two hooks stay empty.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

public class PercentTextWatcher implements TextWatcher {
    public final FactorDialog owner;

    public PercentTextWatcher(FactorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every edit of the percent recomputes the discount and the payable sum.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Also fires when the field's text is set from code.
        owner.applyPercentDiscount();
    }
}
