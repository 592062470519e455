package app.car.request;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListFragment;

import lorrirex.org.template.Activitys.Customer.AddCar;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Loads pages of cars into the shared cars list that backs activity.adapter.
 */
public class CarListResponseHandler implements ItemListFragment.ItemActionListener {
  public final AddCar activity;
  public final ArrayList cars;

  public CarListResponseHandler(AddCar activity, ArrayList cars) {
    this.activity = activity;
    this.cars = cars;
  }

	@Override
	public void onItemAction(String json, boolean firstPage, RecyclerView list) {
    com.google.gson.Gson parser = new com.google.gson.Gson();
    Type type = new CarListTypeToken(this).getType();

    // A first page replaces the list instead of appending, and the adapter is re-attached.
    if (firstPage) {
      this.cars.clear();
      activity.adapter.cars = this.cars;
      activity.adapter.notifyDataSetChanged();
      list.setAdapter(activity.adapter);
    }

    // Unchecked cast: whatever parser.fromJson returns is appended as is, then the adapter is notified.
    this.cars.addAll((ArrayList)parser.fromJson(json, type));
    activity.adapter.cars = this.cars;
    activity.adapter.notifyDataSetChanged();
    // Any exception here is ignored so the search text below is still set.
    try {
      activity.carsRequest.setLastIdNumber(-1);
    } catch (Exception e) {
    }
    activity.carsRequest.searchText = "هیج خودرویی وجود ندارد";
  }
}
