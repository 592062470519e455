/*
 * Parses one page of event groups from a JSON response and appends it to a list shared with the
 * fragment's adapter, then stores paging state on the event list task.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.Data_Event_Group;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EventGroupListParser implements ItemListFragment.ItemActionListener {
    public final EventGroupFragment owner;
    public final ArrayList list;

    public EventGroupListParser(EventGroupFragment owner1, ArrayList list1) {
        owner = owner1;
        list = list1;
    }

    @Override
    public void onItemAction(String response, boolean isFirstPage, RecyclerView recyclerView) {
        Gson parser = new Gson();
        Type listType = new EventGroupType().getType();
        // On the first page the shared list is emptied and the adapter is set again, so that
        // results from an earlier search do not stay in front of the new ones.
        if(isFirstPage) {
            list.clear();
            owner.adapter.groups = list;
            owner.adapter.notifyDataSetChanged();
            recyclerView.setAdapter(owner.adapter);
        }
        list.addAll((ArrayList<Data_Event_Group>) parser.fromJson(response, listType));
        owner.adapter.groups = list;
        owner.adapter.notifyDataSetChanged();
        // The last id is always taken from the list's first element. On an empty list get(0)
        // throws, the exception is ignored, and the previous value stays.
        try {
            owner.eventListTask.setLastIdNumber(((Data_Event_Group) list.get(0)).idg);
        } catch (Exception ignored) { }
        // This fixed message text is set after every parsed page, whether or not any groups
        // arrived.
        owner.eventListTask.searchText = "موردی یافت نشد";
    }
}
