/*
 * Finishes the GetCars picker when an item is picked, returning RESULT_OK with the pick in the
 * result intent.
 */
package app.callbacks2;

import android.content.Intent;

import lorrirex.org.template.Activitys.GetCars;

import app.events.ui.ItemAdapter;

public class CarSelectionListener implements ItemAdapter.ItemPickListener {
    public final GetCars cars;

    public CarSelectionListener(GetCars getCars) {
        this.cars=getCars;
    }

    @Override
    public void onPicked(String title, String cod, String id) {
        Intent intent=new Intent();
        intent.putExtra("title",title);
        // The extras cross over: "subtitle" holds the id argument and "id" holds cod.
        intent.putExtra("subtitle",id);
        intent.putExtra("id",cod);
        cars.setResult(GetCars.RESULT_OK,intent);
        cars.finish();
    }
}
