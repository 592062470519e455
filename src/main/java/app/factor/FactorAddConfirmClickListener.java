package app.factor;

import android.view.View;

import lorrirex.org.template.datas.DataSaveFactor;

public class FactorAddConfirmClickListener implements View.OnClickListener {
    public final FactorAddDialogClickListener dialogListener;

    public FactorAddConfirmClickListener(FactorAddDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View view) {
        DataSaveFactor factor = new DataSaveFactor();
        factor.price = dialogListener.screen.priceInput.getValue();
        factor.txt = dialogListener.screen.nameInput.getValue();
        // As on the screen's own add button, the name and then the price must validate; the
        // factor is then added, and the fields are cleared and refocused for the next entry.
        if (!dialogListener.screen.nameInput.validate()) {
            dialogListener.screen.showToast(dialogListener.screen.nameInput.getMessageUnder());
            return;
        }
        if (!dialogListener.screen.priceInput.validate()) {
            dialogListener.screen.showToast(dialogListener.screen.priceInput.getMessageUnder());
            return;
        }
        dialogListener.screen.factorAdapter.addFactor(factor);
        dialogListener.screen.nameInput.saveToHistory();

        dialogListener.screen.nameInput.setText("");
        dialogListener.screen.priceInput.setText("");
        dialogListener.screen.nameInput.focusInput();
        dialogListener.screen.showToast("با موفقیت به فاکتور اضافه شد");
    }
}
