/*
 * Handles a tap on an event group row. When the adapter has a listener, it sends the group's
 * fields to the owning fragment's resultListener; when it has none, it opens SubEvents for that
 * group.
 */
package app.events.ui;

import android.content.Intent;
import android.view.View;

import app.list.SearchPageCallback;

import lorrirex.org.template.Activitys.SubEvents;
import lorrirex.org.template.datas.Data_Event_Group;

public class EventClickListener implements View.OnClickListener{
    public final EventGroupAdapter adapter;




    public final Data_Event_Group event;




    public EventClickListener(EventGroupAdapter eventGroupAdapter,  Data_Event_Group e) {
        this.adapter=eventGroupAdapter;
        this.event=e;


    }


    @Override
    public void onClick(View v) {

        // A non-null listener is the SearchPageCallback of a fragment with a resultListener.
        if (adapter.listener != null)
            ((SearchPageCallback)adapter.listener).owner.resultListener.onResult(event.idg, event.NO, event.pYear, event.tColor, event.tCar, event.dateTime, event.cTime, event.idWrkm);
        else {
            // Both extras are turned into strings by concatenating with an empty string, so the id
            // and the status travel as text.
            Intent intent = new Intent(adapter.context, SubEvents.class);
            intent.putExtra("id", event.idg + "");
            intent.putExtra("status", event.status + "");
            adapter.context.startActivity(intent);
        }


    }
}
