/*
 * Receives each page of expert JSON for the Test screen, parses it as DataGetSearchExpert items
 * into the shared list and hands the list to the adapter; a first page clears the list and
 * reattaches the adapter first.
 */
package app.callbacks2;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListFragment;
import lorrirex.org.template.Activitys.Test;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TestListCallback implements ItemListFragment.ItemActionListener {

    public final Test test;
    public final ArrayList items;

    public TestListCallback(Test test, ArrayList items) {
        this.test=test;
        this.items=items;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemAction(String result, boolean isFirstPage, RecyclerView recyclerView) {
        Log.i("Info_dddd", result);
        Gson parser = new Gson();
        Type listType = new ExpertListToken(this).getType();
        if (isFirstPage) {
            items.clear();
            // On a first page the adapter gets the emptied list before it is attached again.
            // setExperts runs again after appending.
            test.adapter.setExperts(items);
            recyclerView.setAdapter(test.adapter);
        }
        // The cast is raw; Gson builds the ArrayList from ExpertListToken's generic type.
        items.addAll((ArrayList) parser.fromJson(result, listType));
        test.adapter.setExperts(items);
        Log.i("InfoCCC", "" + items.size());
        // Failures in setLastIdNumber(-1) are ignored, so the empty-result text is still set
        // below.
        try {
            test.listTask.setLastIdNumber(-1);
        } catch (Exception e) {

        }
        test.listTask.searchText = "هیج استادکاری وجود ندارد";
    }
}
