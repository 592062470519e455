/*
 * Opens an add-item dialog and points the screen's nameInput and priceInput fields at the dialog's
 * inputs. From then on, any code that reads those fields works on the dialog's views. The confirm
 * button adds items and does not dismiss the dialog, so several items can be entered in turn.
 */
package app.factor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import lorrirex.org.template.Activitys.WellaLor.AddFactor;

import com.yoozcar.app.R;

public class FactorAddDialogClickListener implements View.OnClickListener {
    public final AddFactor screen;

    public FactorAddDialogClickListener(AddFactor screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Dialog d_factor = new Dialog(screen, R.style.Theme_Dialog);
        // A transparent window background leaves only the layout's own drawing visible.
        d_factor.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView, or Android throws.
        d_factor.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d_factor.setContentView(R.layout.layout_dialog_add_factor);
        screen.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        screen.nameInput = d_factor.findViewById(R.id.etName);
        screen.priceInput = d_factor.findViewById(R.id.etPrice);
        // The confirm handler saves the name to history, which needs the history store loaded.
        screen.nameInput.loadHistory("factorName");

        // The confirm listener reaches the screen through this listener's screen field.
        d_factor.findViewById(R.id.btnAddFactor).setOnClickListener(new FactorAddConfirmClickListener(this));

        d_factor.show();
    }
}
