/*
 * Parses one page of experts from a JSON response and appends it to a list shared with the
 * fragment's adapter, then updates the paging id on the owner's request.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataGetSearchExpert;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ExpertListParser implements ItemListFragment.ItemActionListener {
    public final RequestRepairFragment owner;
    public final ArrayList list;

    public ExpertListParser(RequestRepairFragment owner1, ArrayList list1) {
        owner = owner1;
        list = list1;
    }

    @Override
    public void onItemAction(String response, boolean isFirstPage, RecyclerView recyclerView) {
        Gson parser = new Gson();
        Type listType = new ExpertListType().getType();
        // On the first page the list is cleared and handed to the adapter before the new items are
        // added, so earlier results are dropped.
        if(isFirstPage) {
            list.clear();
            owner.adapter.setExperts(list);
            recyclerView.setAdapter(owner.adapter);
        }
        list.addAll((ArrayList<DataGetSearchExpert>) parser.fromJson(response, listType));
        owner.adapter.setExperts(list);
        // setLastId always gets the id of the list's first expert. When the list is empty, get(0)
        // throws, the exception is ignored, and the old id is kept.
        try {
            owner.request.setLastId(((DataGetSearchExpert) list.get(0)).id);
        } catch (Exception ignored) { }
        // The message text is reset after every page, even when the page was empty.
        owner.request.searchText = "موردی یافت نشد";
    }
}
