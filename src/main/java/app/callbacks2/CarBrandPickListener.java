package app.callbacks2;

import lorrirex.org.template.Activitys.GetCars;

import app.events.ui.ItemListAdapter;

public class CarBrandPickListener implements ItemListAdapter.ItemSelectListener {
    public final GetCars cars;

    public CarBrandPickListener(GetCars cars) {
        this.cars = cars;
    }

    /**
     * A tapped brand opens its models; the pick itself happens on the model list.
     */
    @Override
    public void onItemSelected(String id, String title, int index) {
        cars.showModels(id, title);
    }
}
