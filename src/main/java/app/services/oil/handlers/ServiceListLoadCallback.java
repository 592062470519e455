/*
 * Feeds one page of JSON service data from the list fragment into the shared items list and
 * adapter. A refresh first empties the list and reattaches the adapter; every call then appends
 * the parsed page and notifies the adapter, so pages build up until the next refresh.
 */
package app.services.oil.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.events.ui.ServiceAdapter;
import app.list.ItemListFragment;

import lorrirex.org.template.Activitys.Services.Oil.ServiceOil;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ServiceListLoadCallback implements ItemListFragment.ItemActionListener {
    public final ServiceOil service;
    public final ArrayList items;
    public final ServiceAdapter adapter;

    public ServiceListLoadCallback(ServiceOil service, ArrayList items, ServiceAdapter adapter) {
        this.service = service;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onItemAction(String jsonData, boolean shouldRefresh, RecyclerView itemList) {
        Gson jsonParser = new Gson();
        Type type = new ServiceListTypeToken(this).getType();
        if (shouldRefresh) {
            items.clear();
            adapter.services = items;
            adapter.notifyDataSetChanged();
            itemList.setAdapter(adapter);
        }
        // The TypeToken subclass gives Gson the DataService element type; the raw cast only lets
        // addAll take the result.
        items.addAll((ArrayList) jsonParser.fromJson(jsonData, type));
        adapter.services = items;
        adapter.notifyDataSetChanged();
        try {
            // Any exception from setting the last id is swallowed, so the search text below is
            // still set.
            service.listFragment.setLastIdNumber(-1);
        } catch (Exception ignored) {
        }
        // Set on every load, whether or not the page had items.
        service.listFragment.searchText = "هیچ سرویسی ثبت نشده است";
    }
}
