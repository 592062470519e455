/*
 * When a car is picked, starts the RequestRepair activity with the category id and name stored at
 * construction plus the picked car's id, type id and name.
 */
package app.list;

import android.content.Intent;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.RequestRepair;

public class CarSelectedListener implements AddCar.CarPickListener {

    public final CategoryCallback host;

    public final String categoryId;

    public final String categoryName;

    public CarSelectedListener(CategoryCallback host, String categoryId, String categoryName) {
        this.host = host;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public void onItemPicked(String idCar, String idTypeCar, String nameCar) {
        // The fragment reached through host.owner must be attached, since both its context and its
        // activity are used here.
        Intent intent = new Intent(host.owner.fragment.getContext(),
                RequestRepair.class);
        intent.putExtra("idCategory", categoryId);
        // The location extras are fixed values rather than anything taken from the pick or the
        // host.
        intent.putExtra("idLocation", "");
        intent.putExtra("idCar", idCar);
        intent.putExtra("idTypeCar", idTypeCar);
        intent.putExtra("nameCategory", categoryName);
        intent.putExtra("nameLocation", "منطقه");
        intent.putExtra("nameCar", nameCar);
        host.owner.fragment.getActivity().startActivity(intent);
    }

}
