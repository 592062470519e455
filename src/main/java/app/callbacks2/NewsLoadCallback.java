package app.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Activitys.CarNews;
import lorrirex.org.template.datas.DataGetNews;

import app.list.ItemListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fills the news list from a server reply and records the first item's ID through setLastId.
 */
public class NewsLoadCallback implements ItemListFragment.ItemActionListener {
        public final CarNews news;
        public final ArrayList newItems;

        public NewsLoadCallback(CarNews carNews, ArrayList arrayList) {
            this.news = carNews;
            this.newItems = arrayList;
        }

        @Override
        public void onItemAction(String response, boolean reload, RecyclerView list) {
            // The first response also carries the news titles after the separator
            if (response.contains("#@!@#")) {
                String[] pcs = response.split("#@!@#");
                // Tabs are built only once, while titles is still null, and only from a titles
                // part that is not empty; the tab bar is shown only with more than one title.
                if (pcs.length > 1 && this.news.titles == null) {
                    this.news.populateTabs(pcs[1]);
                    if (this.news.titles.size() > 1) {
                        this.news.tabLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Only the part before the separator is parsed as the item list.
                response = pcs[0];
            }
            com.google.gson.Gson parser = new com.google.gson.Gson();
            Type listType = new NewsListType(this).getType();
            // On reload the list is emptied and the adapter set again before new items are
            // appended.
            if (reload) {
                this.newItems.clear();
                this.news.newsAdapter.items = this.newItems;
                this.news.newsAdapter.notifyDataSetChanged();
                list.setAdapter(this.news.newsAdapter);
            }
            this.newItems.addAll((ArrayList) parser.fromJson(response, listType));
            this.news.newsAdapter.items = this.newItems;
            this.news.newsAdapter.notifyDataSetChanged();
            try {
                // An empty list makes get(0) throw, which sets the last ID number to 0 instead.
                this.news.listFragment.setLastId(((DataGetNews) this.newItems.get(0)).ID);
            } catch (Exception e) {
                this.news.listFragment.setLastIdNumber(0);
            }
            this.news.listFragment.searchText = "موردی یافت نشد";
        }
    }
