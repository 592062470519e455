package app.common.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

import lorrirex.org.template.Activitys.CarPrices;

public class PriceSearchWatcher implements TextWatcher {
    public final CarPrices prices;

    public PriceSearchWatcher(CarPrices prices) {
        this.prices = prices;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Searches the cached prices as the user types; the search runs on the local database only.
     */
    @Override
    public void afterTextChanged(Editable s) {
        prices.loadCars(prices.searchField.getValue());
    }
}
