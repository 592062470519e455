/*
 * Opens the discount dialog. Plus and minus adjust a percentage held as a string in the TextView
 * tag, and Done hands that tag to DiscountSaveListener. The tag is the state shared by the three
 * listeners, and the text only displays it.
 */
package app.wellalor.panel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import common.util.TextFormatter;

import com.yoozcar.app.R;

public class DiscountDialogListener implements View.OnClickListener {

    public final WellaLorFragment fragment;

    public DiscountDialogListener(WellaLorFragment wellaLorFragment) {
        fragment = wellaLorFragment;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(fragment.getActivity(), R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_discount);
        View btnPlus = dialog.findViewById(R.id.btnPlus),
                btnNegative = dialog.findViewById(R.id.btnNegative);
        TextView discountText = dialog.findViewById(R.id.txtDiscount);
        btnPlus.setOnClickListener(new DiscountIncrementListener(this, discountText));
        btnNegative.setOnClickListener(new DiscountDecrementListener(this, discountText));
        dialog.findViewById(R.id.btnDone).setOnClickListener(new DiscountSaveListener(this, dialog, discountText));
        dialog.show();
        // Setting the tag after show is still in time, because clicks are handled on the UI thread
        // only after this method returns.
        discountText.setTag(WellaLorFragment.panel.Discount + "");
        // The starting value is not range-checked here, so a stored discount above 50 can only be
        // lowered.
        discountText.setText(TextFormatter.localizeDigits(WellaLorFragment.panel.Discount + "") + " %");
    }
}
