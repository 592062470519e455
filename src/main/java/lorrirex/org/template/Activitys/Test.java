/*
 * Shows experts in the current city. loadExperts serializes a DataPutSearchExpert with only City
 * set. It attaches an ItemListFragment that loads "get-list-expert" with that JSON into
 * R.id.listExperts.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataPutSearchExpert;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks2.TestListCallback;
import app.events.ui.ExpertAdapter;
import app.list.ItemListFragment;

import com.yoozcar.app.R;

import com.google.gson.Gson;

import java.util.ArrayList;

public class Test extends AppCompatActivity {

    public ItemListFragment listTask;

    public ExpertAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_news);


        loadExperts();

    }

    public void loadExperts() {

        DataPutSearchExpert expert = new DataPutSearchExpert();
        ArrayList<String> ids = new ArrayList<>();

        // The city is taken from App.cityId at load time only.
        expert.City = App.cityId;



        adapter = new ExpertAdapter(this);


        listTask = new ItemListFragment(adapter, "get-list-expert", new Gson().toJson(expert),1);

        try {
            // Any exception from setLastIdNumber(-1) is ignored, so the list is still attached.
            listTask.setLastIdNumber(-1);

        } catch (Exception e) {
        }

        listTask.searchText = "هیج استادکاری وجود ندارد";

        // ids starts empty and is handed to TestListCallback together with this activity.
        listTask.itemActionListener = new TestListCallback(this,ids);


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.listExperts, listTask, listTask.getClass().getSimpleName());
        transaction.commit();

    }
}
