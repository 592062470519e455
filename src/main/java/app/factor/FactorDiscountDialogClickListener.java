/*
 * Opens the discount dialog only when the adapter holds at least one item; with none, it shows a
 * toast instead. The dialog window is transparent and has no title.
 */
package app.factor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import lorrirex.org.template.Activitys.WellaLor.AddFactor;

import app.callbacks2.FactorDialog;

import com.yoozcar.app.R;

public class FactorDiscountDialogClickListener implements View.OnClickListener {
    public final AddFactor screen;

    public FactorDiscountDialogClickListener(AddFactor screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (screen.factorAdapter.factors.size() == 0) {
            screen.showToast("کاربرگرامی، حداقل یک فاکتور ثبت کنید");
        } else {
            Dialog infoDialog = new Dialog(screen, R.style.Theme_Dialog);
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This has to come before setContentView on the next line.
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setContentView(R.layout.layout_dialog_discount_factor);
            // The total price is read once, when the dialog opens, and passed to FactorDialog
            // together with the dialog.
            FactorDialog factorDialog = new FactorDialog(screen, infoDialog, screen.factorAdapter.getTotalPrice());
            // The dialog also gets the adapter's item list and the screen's igr before it is
            // shown.
            factorDialog.items = screen.factorAdapter.factors;
            factorDialog.igr = screen.igr;
            infoDialog.show();
        }
    }
}
