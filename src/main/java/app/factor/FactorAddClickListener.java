/*
 * Adds one line to the factor list from the screen's name and price inputs. The name is validated
 * first, then the price, and the first failure's message is shown as a toast.
 */
package app.factor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import lorrirex.org.template.Activitys.WellaLor.AddFactor;
import lorrirex.org.template.datas.DataSaveFactor;

public class FactorAddClickListener implements View.OnClickListener {
    public final AddFactor screen;

    public FactorAddClickListener(AddFactor screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Values are read before validation, but the object is only used when both fields pass.
        DataSaveFactor factor = new DataSaveFactor();
        factor.price = screen.priceInput.getValue();
        factor.txt = screen.nameInput.getValue();
        if (!screen.nameInput.validate()) {
            screen.showToast(screen.nameInput.getMessageUnder());

        } else if (!screen.priceInput.validate()) {
            screen.showToast(screen.priceInput.getMessageUnder());

        } else {
            // On success the item goes to the adapter, the name is saved to history, both fields
            // are cleared, and the name field gets focus again.
            screen.factorAdapter.addFactor(factor);
            screen.nameInput.saveToHistory();
            screen.nameInput.setText("");
            screen.priceInput.setText("");
            screen.nameInput.focusInput();
            screen.showToast("با موفقیت به فاکتور اضافه شد");

            // The cast requires the list to use a LinearLayoutManager or a subclass. Position 0
            // with offset 0 brings the first row to the top.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) screen.factorList.getLayoutManager();

            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
}
