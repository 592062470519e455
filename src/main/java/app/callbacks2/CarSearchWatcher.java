/*
 * Text watcher bound to one GetCars screen; only the after-change hook acts, calling loadCars once
 * the new text is in place.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import lorrirex.org.template.Activitys.GetCars;

/**
 * Relists GetCars on every change of its search text.
 */
public class CarSearchWatcher implements TextWatcher {
    public final GetCars cars;

    public CarSearchWatcher(GetCars cars) {
        this.cars = cars;
    }

    @Override
    public void afterTextChanged(Editable s) {
        cars.loadCars();
    }

    /**
     * Left empty so each edit reloads only once, from afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Ignore
    }
}
