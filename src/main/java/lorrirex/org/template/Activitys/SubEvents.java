/*
 * Shows event entries for the intent's "id" and "status" extras. loadEvents asks an ExpiryStore
 * whether its cache is stale. If it is, it fetches "all_info_event" through EventsResponse, which
 * also gets the store; otherwise it calls showEventList directly. showEventList parses the cached
 * "data" preference into a list shared by events and the adapter. It then attaches an
 * ItemListFragment that loads "get_event_list" for the "id" extra into R.id.searchMode.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;
import lorrirex.org.template.datas.Data_INFO_Events;

import app.callbacks2.EventsListType;
import app.callbacks2.EventsResponse;
import app.callbacks2.ExpiryStore;
import app.callbacks2.SubEventsListCallback;
import app.net.upload.ApiClient;
import app.persiancalendar.util.PrefsHelper;
import app.events.ui.EventAdapter;
import app.list.ItemListFragment;
import app.ui.activity.ToolbarActivity;

import androidx.fragment.app.FragmentTransaction;

import com.yoozcar.app.R;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class SubEvents extends ToolbarActivity {


    public PrefsHelper dataStore;
    public ApiClient request;

    public int status = 0;

    public TextView messageView;

    public EventAdapter adapter;

    public ItemListFragment eventTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_sub_events);

        getToolBar().setTitleBar("مشخصات گزارش");

        FrameLayout frameLayout = findViewById(R.id.frameLayout);
        SweeftLoading loading = findViewById(R.id.loading_view);


        dataStore = new PrefsHelper(this);
        request = new ApiClient(this);

        // "status" must be a numeric string, since a missing or non-numeric value makes
        // Integer.valueOf throw. Only 5 reveals messageView.
        status = Integer.valueOf(getIntent().getExtras().getString("status"));

        messageView = findViewById(R.id.txtMSg);

        if (status == 5) {
            messageView.setVisibility(View.VISIBLE);
        }

        showLoading();

        // The adapter is created before loadEvents because showEventList assigns its eventInfos.
        adapter = new EventAdapter(this);

        loadEvents();


    }

    public void loadEvents() {


        ExpiryStore dataExpire = new ExpiryStore(this, "_1_events_1_@!");

        if (dataExpire.isExpired()) {

            request = new ApiClient(this);
            request.request("all_info_event", "", new EventsResponse(this,dataExpire));
        } else {
            showEventList();
        }
    }

    public void showEventList() {


        showContent();

        ArrayList<Data_INFO_Events> eventsList = new ArrayList<>();


        // events and adapter.eventInfos share one list, so the addAll below fills both.
        events = eventsList;
        adapter.eventInfos = eventsList;


        Gson parser = new Gson();
        Type listType = new EventsListType(this).getType();

        // The JSON comes from the "data" preference and is read with the type from EventsListType.
        // It is added through a raw Collection cast, so element types are not checked here.
        eventsList.addAll((Collection) parser.fromJson(dataStore.getPref("data"), listType));

        ArrayList<String> items = new ArrayList<>();


        // Each call adds another fragment, tagged with its class name plus "FDd". Any exception
        // from setLastIdNumber(-1) is ignored, and items starts empty for SubEventsListCallback.
        eventTask = new ItemListFragment(adapter, "get_event_list",getIntent().getExtras().getString("id"),1);

        try {
            eventTask.setLastIdNumber(-1);

        } catch (Exception e) {
        }

        eventTask.searchText = "موردی یافت نشد";

        eventTask.itemActionListener = new SubEventsListCallback(this,items);


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.searchMode, eventTask, eventTask.getClass().getSimpleName() + "FDd");
        transaction.commit();


    }
    public ArrayList<Data_INFO_Events> events;


}
