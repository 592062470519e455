/*
 * Feeds one reply of apprentice JSON into the IntroduceApprentice screen's adapter. For a search,
 * the shared list is emptied and the adapter reattached first, so results replace the old ones.
 * Otherwise each reply is appended to the same list, so pages accumulate.
 */
package app.callbacks2;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Activitys.IntroduceApprentice;

import app.list.ItemListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ApprenticeListCallback implements ItemListFragment.ItemActionListener {
    public final IntroduceApprentice apprenticeActivity;
    public final ArrayList apprentices;

    public ApprenticeListCallback(IntroduceApprentice apprenticeActivity, ArrayList apprentices) {
        this.apprenticeActivity = apprenticeActivity;
        this.apprentices = apprentices;
    }

    @Override
    public void onItemAction(String response, boolean isSearch, RecyclerView recyclerView) {
        com.google.gson.Gson parser = new com.google.gson.Gson();
        Type type = new ApprenticeListType(this).getType();
        if (isSearch) {
            apprentices.clear();
            apprenticeActivity.adapter.items = apprentices;
            apprenticeActivity.adapter.notifyDataSetChanged();
            recyclerView.setAdapter(apprenticeActivity.adapter);
        }
        // Gson parses the response as a list of Data_Get_Apprentice through ApprenticeListType,
        // and addAll appends it to whatever the list already holds.
        apprentices.addAll((ArrayList) parser.fromJson(response, type));
        apprenticeActivity.adapter.items = apprentices;
        apprenticeActivity.adapter.notifyDataSetChanged();
        // Sets the list's last id marker to -1, and falls back to 0 if that setter throws.
        try {
            apprenticeActivity.apprenticeList.setLastIdNumber(-1);
        } catch (Exception e) {
            apprenticeActivity.apprenticeList.setLastIdNumber(0);
        }
        apprenticeActivity.apprenticeList.searchText = "شاگردی یافت نشد";
    }
}
