/*
 * Keeps the picker's tabs and pager in step. The superclass first switches the ViewPager to the
 * chosen tab. The activity then applies the tab and its position through two static helpers, in
 * that order.
 */
package app.feed.ui;

import androidx.viewpager.widget.ViewPager;

import lorrirex.org.template.Activitys.sendPost.MainShowPickerInsta;

import com.google.android.material.tabs.TabLayout;

public class TabSelectListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final MainShowPickerInsta activity;

    public TabSelectListener(MainShowPickerInsta mainShowPickerInsta, ViewPager viewPager) {
        super(viewPager);
        this.activity = mainShowPickerInsta;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        MainShowPickerInsta.applyTab(this.activity, tab);
        MainShowPickerInsta.applyTabPosition(this.activity, tab.getPosition());
    }
}
