/*
 * Lists repair wages for one chosen car. onCreate opens the GetBrandsWage picker and puts a
 * WageBrandListener in its static listener. loadWages does nothing while carId is empty. Once
 * carId is set, it attaches an ItemListFragment that requests "get_list_repair_wages" for that car
 * into R.id.listExperts. Clicks outside carTypeField go to WageListRefreshListener, and reload
 * reruns loadWages.
 */
package lorrirex.org.template.Activitys;

import android.content.Intent;
import android.os.Bundle;

import lorrirex.org.template.Utils.CustomViews.cv_selection_array;
import lorrirex.org.template.datas.DataWage;
import lorrirex.org.template.datas.Data_repair_wages;

import app.callbacks2.WageBrandListener;
import app.callbacks2.WageListLoader;
import app.callbacks2.WageListRefreshListener;
import app.ui.activity.ToolbarActivity;
import app.events.ui.WageAdapter;
import app.list.ItemListFragment;

import androidx.fragment.app.FragmentTransaction;

import com.yoozcar.app.R;

import com.google.gson.Gson;

import java.util.ArrayList;

public class WageList extends ToolbarActivity {

    //car
    public cv_selection_array carTypeField;

    /**
     * Empty until a car is chosen; loadWages treats "" as no selection.
     */
    public String carId = "";

    //WTask
    public ItemListFragment wageTask;

    //adapter
    public WageAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_wage);

        carTypeField = findViewById(R.id.cvTypeCar);

        openBrandsWage();

        getToolBar().setTitleBar("لیست دستمزدها اتحادیه");

        carTypeField.setOnOutClickListener(new WageListRefreshListener(this));


        // On a fresh create carId is still empty, so this call returns at once.
        loadWages();
    }


    public void openBrandsWage() {

        // The static listener is set just after startActivity. The picker is only created after
        // this method returns, so the listener is already in place when the picker runs.
        startActivity(new Intent(this, GetBrandsWage.class));

        GetBrandsWage.listener = new WageBrandListener(this);

    }



    public final void loadWages() {

        if (carId.equals("")) return;



        ArrayList<DataWage> ids = new ArrayList<>();

        adapter = new WageAdapter(this);


        Data_repair_wages data_repair_wages = new Data_repair_wages();

        // Only idCar is filled, and CityId and Year are sent as empty strings.
        data_repair_wages.CityId = "";
        data_repair_wages.idCar = carId;
        data_repair_wages.Year = "";

        wageTask = new ItemListFragment(adapter, "get_list_repair_wages", new Gson().toJson(data_repair_wages),1);
        wageTask.setLastIdNumber(-1);
        wageTask.searchText = "لطفا نوع خودرو را انتخاب کنید";
        wageTask.itemActionListener = new WageListLoader(this,ids);


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.listExperts, wageTask, wageTask.getClass().getSimpleName());
        // Unlike commit, this does not throw when the activity's state has already been saved.
        // Each load adds another fragment to the container.
        transaction.commitAllowingStateLoss();

    }

    public static void reload(WageList wageList) {
        wageList.loadWages();

    }


}
