/*
 * Adapter listener that, on each list change, rewrites the total label from the adapter's total
 * price and refreshes the list's item decorations.
 */
package app.factor;

import lorrirex.org.template.Activitys.WellaLor.AddFactor;
import lorrirex.org.template.datas.DataSaveFactor;

import common.util.TextFormatter;

import app.events.ui.FactorAdapter;

import java.util.ArrayList;

public class FactorTotalUpdater implements FactorAdapter.FactorListener {
    public final AddFactor screen;

    public FactorTotalUpdater(AddFactor screen) {
        this.screen = screen;
    }

    @Override
    public void update(ArrayList<DataSaveFactor> newItems) {
        // The passed list is not used; the total comes from the adapter. It is formatted as a
        // price, its digits are localized, and it is labelled in tomans.
        screen.totalText.setText("مبلغ کل : " + TextFormatter.localizeDigits(TextFormatter.formatPrice(screen.factorAdapter.getTotalPrice().longValue())) + " تومان");
        screen.factorList.invalidateItemDecorations();
    }
}
