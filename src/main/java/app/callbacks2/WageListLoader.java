package app.callbacks2;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Activitys.WageList;
import lorrirex.org.template.datas.DataWage;

import app.list.ItemListFragment;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class WageListLoader implements ItemListFragment.ItemActionListener {
    public final WageList list;
    public final ArrayList<DataWage>items;

    public WageListLoader(WageList wageList, ArrayList<DataWage> listItems) {
        this.list=wageList;
        this.items=listItems;
    }

    @Override
    public void onItemAction(String result, boolean ref, RecyclerView recyclerView) {
        Log.i("Info_dddd",result);
        Gson parser=new Gson();
        Type tt=new WageListType(this).getType();
        // On refresh the list is emptied and the adapter reattached before new items arrive, so
        // results replace rather than append.
        if (ref){
            items.clear();
            list.adapter.wages=items;
            list.adapter.notifyDataSetChanged();
            recyclerView.setAdapter(list.adapter);
        }
        // Parsed items are appended; without ref they accumulate across loads.
        items.addAll((ArrayList) parser.fromJson(result,tt));
        list.adapter.wages=items;
        list.adapter.notifyDataSetChanged();
        // Last id -1 (the whole list comes in one reply, so paging stops) and the search text are
        // set after every load, whether or not any items were added.
        list.wageTask.setLastIdNumber(-1);
        list.wageTask.searchText="موردی یافت نشد";
    }
}
