package app.callbacks2;

import lorrirex.org.template.Activitys.CarNews;

import app.util.LogHelper;

import com.google.android.material.tabs.TabLayout;

/**
 * Both onTabReselected and onTabSelected set typeNews from the tab's title and reload the list; onTabUnselected does nothing.
 */
public class CarNewsTabListener implements TabLayout.OnTabSelectedListener {
        public final CarNewsLoadRunnable runnable;

        public CarNewsTabListener(CarNewsLoadRunnable carNewsLoadRunnable) {
            this.runnable = carNewsLoadRunnable;
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // titles must hold an entry at tab.getPosition(), or get throws; TypeNews is turned into a string.
            this.runnable.news.typeNews = LogHelper.appendAll(new StringBuilder(), this.runnable.news.titles.get(tab.getPosition()).TypeNews, "");
            CarNews.refresh(this.runnable.news);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            this.runnable.news.typeNews = LogHelper.appendAll(new StringBuilder(), this.runnable.news.titles.get(tab.getPosition()).TypeNews, "");
            CarNews.refresh(this.runnable.news);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    }
