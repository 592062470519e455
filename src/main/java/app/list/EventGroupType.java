/*
 * Gives Gson the full generic type ArrayList<Data_Event_Group> to use when parsing.
 */
package app.list;

import lorrirex.org.template.datas.Data_Event_Group;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class EventGroupType extends TypeToken<ArrayList<Data_Event_Group>> {
}
