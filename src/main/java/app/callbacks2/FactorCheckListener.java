/*
 * Switches the factor dialog between its two discount modes. Checked shows the amount field and
 * recomputes by amount; unchecked shows the percent field and recomputes by percent.
 */
package app.callbacks2;

import android.view.View;
import android.widget.CompoundButton;

public class FactorCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FactorDialog factor;

    public FactorCheckListener(FactorDialog factor) {
        this.factor = factor;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            factor.priceInput.setVisibility(View.VISIBLE);
            factor.percentInput.setVisibility(View.GONE);
            // Recomputed right away so the labels match the field that is now visible.
            factor.applyAmountDiscount();
        } else {
            factor.priceInput.setVisibility(View.GONE);
            factor.percentInput.setVisibility(View.VISIBLE);
            factor.applyPercentDiscount();
        }
    }
}
