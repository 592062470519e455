/*
 * Opens a RequestRepairFragment for one car, passing it the car and category values from the
 * launching intent's extras.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;

import app.ui.activity.ToolbarActivity;
import app.list.RequestRepairFragment;

import com.yoozcar.app.R;
import androidx.fragment.app.FragmentTransaction;

public class RequestRepair extends ToolbarActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_fragment);
        getToolBar().setTitleBar("درخواست نوبت");
        RequestRepairFragment f = new RequestRepairFragment();
        // getExtras() must be non-null; the car id, type id and name go to setCarParams in that
        // order.
        f.setCarParams(getIntent().getExtras().getString("idCar"),
                getIntent().getExtras().getString("idTypeCar"),
                getIntent().getExtras().getString("nameCar")
        );

        String id_cat = getIntent().getExtras().getString("idCategory");
        String cat_name = getIntent().getExtras().getString("nameCategory");

        // The category id is passed in as expertId, and the category name as categoryText.
        f.expertId = id_cat;
        f.categoryText = cat_name;
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.add(R.id.frameLayout, f, RequestRepairFragment.class.getSimpleName());
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of that state not recording it.
        fm.commitAllowingStateLoss();
    }

}
