package lorrirex.org.template.Activitys.Services.Oil;

import android.content.Intent;
import android.os.Bundle;

import lorrirex.org.template.datas.Data_Search_Service;

import app.events.ui.ServiceAdapter;
import app.list.ItemListFragment;
import app.services.oil.handlers.AddServiceOpenClick;
import app.services.oil.handlers.ServiceListLoadCallback;
import app.services.oil.handlers.ServiceRefreshCallback;
import app.ui.activity.ToolbarActivity;

import com.google.gson.Gson;
import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * The reminders of one periodic service (cat: 1 oil … 7 technical inspection, the order of
 * ServicesFragment) for one car (idCar). The list is get_list_service with data =
 * Data_Search_Service JSON {"IDCar":..,"Cat":..}, one reply with all of them; the adapter's menu
 * edits (AddServiceOil, request code 5005) or deletes (delete_service) a reminder.
 */
public class ServiceOil extends ToolbarActivity {

    public static final int REQUEST_EDIT = 5005;

    public ItemListFragment listFragment;
    public ServiceAdapter adapter;
    public String carId = "";
    public String category = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_oil);

        carId = getIntent().getExtras().getString("idCar");
        category = getIntent().getExtras().getString("cat");
        getToolBar().setTitleBar(getResources().getStringArray(R.array.service_titles)[Integer.parseInt(category) - 1]);

        findViewById(R.id.btnAdd).setOnClickListener(new AddServiceOpenClick(this));

        reloadServices();
    }

    /**
     * Puts a new list in place: after a delete or an edit the list may have become empty, which
     * a refresh of the old one would leave showing its stale rows.
     */
    public void reloadServices() {
        adapter = new ServiceAdapter(this);
        // The adapter's edit menu hands these on to AddServiceOil as idCar and cat.
        adapter.filter = carId;
        adapter.visitCount = Integer.parseInt(category);
        adapter.callback = new ServiceRefreshCallback(this);

        Data_Search_Service search = new Data_Search_Service();
        search.IDCar = carId;
        search.Cat = category;

        listFragment = new ItemListFragment(adapter, "get_list_service", new Gson().toJson(search), 1);
        listFragment.setLastIdNumber(-1);
        listFragment.searchText = "هیچ سرویسی ثبت نشده است";
        listFragment.itemActionListener = new ServiceListLoadCallback(this, new ArrayList(), adapter);

        getSupportFragmentManager().beginTransaction().replace(R.id.listServices, listFragment).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add button and the list's edit menu both start AddServiceOil with 5005; an edit
        // (whose static resultCallback may belong to no open screen) reports back only here.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) reloadServices();
    }
}
