/*
 * Receives each page of sub-event JSON, parses it with the EventListType type into the shared
 * items list and refreshes the SubEvents adapter; a first page empties the list and reattaches the
 * adapter first.
 */
package app.callbacks2;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListFragment;
import lorrirex.org.template.Activitys.SubEvents;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SubEventsListCallback implements ItemListFragment.ItemActionListener {
    public final ArrayList items;
    public final SubEvents events;

    public SubEventsListCallback(SubEvents events, ArrayList items) {
        this.events = events;
        this.items = items;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemAction(String result, boolean isFirstPage, RecyclerView recyclerView) {
        Gson parser = new Gson();
        Type listType = new EventListType(this).getType();
        if (isFirstPage) {
            items.clear();
            // The adapter holds this same list object, so the later addAll shows in it once
            // notified.
            events.adapter.events=items;
            events.adapter.notifyDataSetChanged();
            recyclerView.setAdapter(events.adapter);
        }
        items.addAll((ArrayList) parser.fromJson(result, listType));
        // Statuses 5 and 6 show the message view and turn on details, 7 turns on details only;
        // other statuses leave both as they were.
        if(events.status==5||events.status==6){
            events.messageView.setVisibility(View.VISIBLE);
            events.adapter.isShowingDetails=true;
        } else if(events.status==7){
            events.adapter.isShowingDetails=true;
        }
        events.adapter.events=items;
        events.adapter.notifyDataSetChanged();
        Log.i("InfoCCC", "" + items.size());
        // Failures in setLastIdNumber are ignored, so searchText is still set below.
        try {
            events.eventTask.setLastIdNumber(-1);
        } catch (Exception e) {

        }
        events.eventTask.searchText = "موردی یافت نشد";
    }
}
