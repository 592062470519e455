/*
 * Gson TypeToken whose getType() gives ArrayList<Data_INFO_Events>. The SubEvents constructor
 * argument is not stored.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.SubEvents;
import lorrirex.org.template.datas.Data_INFO_Events;

import java.util.ArrayList;

public class EventsListType extends com.google.gson.reflect.TypeToken<ArrayList<Data_INFO_Events>> {
    public EventsListType(SubEvents events) {
    }
}
