/*
 * Raises the discount shown in the dialog by one percent and keeps the value as a string in the
 * TextView tag.
 */
package app.wellalor.panel;

import android.view.View;
import android.widget.TextView;

import common.util.TextFormatter;

public class DiscountIncrementListener implements View.OnClickListener {

    public final TextView discountText;

    public DiscountIncrementListener(DiscountDialogListener discountDialogListener, TextView discountText) {
        this.discountText = discountText;
    }

    @Override
    public void onClick(View v) {
        int currentDisc = Integer.valueOf(discountText.getTag() + "");
        // The value caps at 50: tag "49" gives "50" and tag "50" stays "50". A non-integer tag
        // throws NumberFormatException.
        if (currentDisc < 50)
            currentDisc++;
        discountText.setTag(currentDisc + "");
        discountText.setText(TextFormatter.localizeDigits(currentDisc + "") + " %");
    }
}
