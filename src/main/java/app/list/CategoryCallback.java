/*
 * Reacts to a category chosen in GetCategory by starting a repair request. With a stored car id it
 * opens RequestRepair at once with the stored car's id, type and name; with none it opens AddCar
 * first and leaves a callback that resumes the request once a car is picked.
 */
package app.list;

import android.content.Intent;

import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.GetCategory;
import lorrirex.org.template.Activitys.RequestRepair;

import common.util.TextFormatter;

public class CategoryCallback implements GetCategory.OnCategorySelectedListener {

    public final CategoryOpenListener owner;

    public CategoryCallback(CategoryOpenListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCategorySelected(String category, String title, int sort) {
        // An empty stored car id means no car is saved yet.
        if (TextFormatter.getCarId().equals("")) {
            Intent intent = new Intent(owner.fragment.getContext(), AddCar.class);
            intent.putExtra("select", "false");
            owner.fragment.getContext().startActivity(intent);

            // Setting the static field right after startActivity still works because the launch is
            // asynchronous; the callback keeps the chosen category id and title for the step after
            // the car pick.
            AddCar.carSelectListener = new CategoryCarCallback(CategoryCallback.this, category, title);
        } else {
            Intent intent = new Intent(owner.fragment.getContext(), RequestRepair.class);

            intent.putExtra("idCategory", category);
            intent.putExtra("idLocation", "");
            intent.putExtra("idCar", TextFormatter.getCarId());
            intent.putExtra("idTypeCar", TextFormatter.getCarTypeId());

            intent.putExtra("nameCategory", title);
            intent.putExtra("nameLocation", "\u0645\u0646\u0637\u0642\u0647");
            intent.putExtra("nameCar", TextFormatter.getCarName());

            owner.fragment.getActivity().startActivity(intent);
        }
    }
}
