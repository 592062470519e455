package app.feed.ui;

import androidx.viewpager.widget.ViewPager;

import lorrirex.org.template.Activitys.sendPost.MainShowPickerInsta;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager on the selected tab and hands both the tab and its position to the activity.
 */
public class TabSelectListener extends TabLayout.i_2 {
    public final MainShowPickerInsta activity;

    public TabSelectListener(MainShowPickerInsta mainShowPickerInsta, ViewPager viewPager) {
        super(viewPager);
        this.activity = mainShowPickerInsta;
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // The pager moves first, then the activity applies the tab and its position.
        a.setCurrentItem(tab.d);
        MainShowPickerInsta.applyTab(this.activity, tab);
        int i = tab.d;
        MainShowPickerInsta mainActivity = this.activity;
        MainShowPickerInsta.applyTabPosition(mainActivity, i);
    }
}
