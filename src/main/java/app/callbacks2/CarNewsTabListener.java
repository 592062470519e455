package app.callbacks2;

import lorrirex.org.template.Activitys.CarNews;

import app.util.LogHelper;

import com.google.android.material.tabs.TabLayout;

/**
 * Both a and b set typeNews from the tab's title and reload the list; c does nothing.
 */
public class CarNewsTabListener implements TabLayout.c_2 {
        public final CarNewsLoadRunnable runnable;

        public CarNewsTabListener(CarNewsLoadRunnable carNewsLoadRunnable) {
            this.runnable = carNewsLoadRunnable;
        }

        @Override
        public void a(TabLayout.f_2 tab) {
            // titles must hold an entry at tab.d, or get throws; TypeNews is turned into a string.
            this.runnable.news.typeNews = LogHelper.appendAll(new StringBuilder(), this.runnable.news.titles.get(tab.d).TypeNews, "");
            CarNews.refresh(this.runnable.news);
        }

        @Override
        public void b(TabLayout.f_2 tab) {
            this.runnable.news.typeNews = LogHelper.appendAll(new StringBuilder(), this.runnable.news.titles.get(tab.d).TypeNews, "");
            CarNews.refresh(this.runnable.news);
        }

        @Override
        public void c(TabLayout.f_2 tab) {
        }
    }
