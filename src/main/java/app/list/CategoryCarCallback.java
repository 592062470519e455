/*
 * Builds the RequestRepair intent once a car is picked in AddCar. It combines the category stored
 * at construction with the car's id, type and name, and reaches the fragment through owner.owner
 * for the context and to start the activity.
 */
package app.list;

import android.content.Intent;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.RequestRepair;

/**
 * Opens the repair request for the category picked before AddCar, with the car picked there.
 */
public class CategoryCarCallback implements AddCar.CarPickListener {

    public final CategoryCallback owner;
    public final String categoryId;
    public final String categoryName;

    public CategoryCarCallback(CategoryCallback owner, String categoryId, String categoryName) {
        this.owner = owner;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public void onItemPicked(String id, String carType, String carName) {
        Intent intent = new Intent(owner.owner.fragment.getContext(), RequestRepair.class);
        intent.putExtra("idCategory", categoryId);
        // No location is chosen on this path, so idLocation is empty and nameLocation gets the
        // constant string below.
        intent.putExtra("idLocation", "");
        intent.putExtra("idCar", id);
        intent.putExtra("idTypeCar", carType);
        intent.putExtra("nameCategory", categoryName);
        intent.putExtra("nameLocation", "\u0645\u0646\u0637\u0642\u0647");
        intent.putExtra("nameCar", carName);
        owner.owner.fragment.getActivity().startActivity(intent);
    }
}
