/*
 * Lowers the discount shown in the dialog by one percent and keeps the value as a string in the
 * TextView tag.
 */
package app.wellalor.panel;

import android.view.View;
import android.widget.TextView;

import common.util.TextFormatter;

public class DiscountDecrementListener implements View.OnClickListener {

    public final TextView discountText;

    public DiscountDecrementListener(DiscountDialogListener discountDialogListener, TextView discountText) {
        this.discountText = discountText;
    }

    @Override
    public void onClick(View v) {
        int currentDisc = Integer.valueOf(discountText.getTag() + "");
        // The value floors at 0: tag "3" gives "2" and tag "0" stays "0". A non-integer tag throws
        // NumberFormatException.
        if (currentDisc > 0)
            currentDisc--;
        discountText.setTag(currentDisc + "");
        discountText.setText(TextFormatter.localizeDigits(currentDisc + "") + " %");
    }
}
