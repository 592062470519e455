/*
 * Continues a repair request after the user picks a car in AddCar: it opens RequestRepair for the
 * category id and name given at construction, together with the picked car's id, type and name.
 */
package app.list;

import android.content.Intent;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.RequestRepair;

public class CarSelectedCallback implements AddCar.CarPickListener {

    public final MainTabFragment fragment;
    public final String categoryId;
    public final String categoryName;

    public CarSelectedCallback(MainTabFragment fragment, String categoryId, String categoryName) {
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public void onItemPicked(String id, String carType, String carName) {
        Intent intent = new Intent(fragment.getContext(), RequestRepair.class);
        intent.putExtra("idCategory", categoryId);
        // Location id is left empty and the location name is fixed text, as on the other paths
        // that open RequestRepair, so the activity gets the same keys however it is reached.
        intent.putExtra("idLocation", "");
        intent.putExtra("idCar", id);
        intent.putExtra("idTypeCar", carType);
        intent.putExtra("nameCategory", categoryName);
        intent.putExtra("nameLocation", "\u0645\u0646\u0637\u0642\u0647");
        intent.putExtra("nameCar", carName);
        fragment.getActivity().startActivity(intent);
    }
}
