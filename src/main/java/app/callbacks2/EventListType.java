/*
 * Gson TypeToken fixing the type ArrayList<Data_Event>. The constructor argument is not used.
 */
package app.callbacks2;

import lorrirex.org.template.datas.Data_Event;

import java.util.ArrayList;

public class EventListType extends com.google.gson.reflect.TypeToken<ArrayList<Data_Event>> {
    public EventListType(SubEventsListCallback callback) {
    }
}
