/*
 * Keeps CustomerTabFragment's tab titles in step with the ViewPager: each selected page index is
 * passed to highlightTab on the strip given at construction, while scroll progress and scroll
 * state changes are ignored.
 */
package app.list;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class TabPageListener implements ViewPager.OnPageChangeListener {

    public final CustomerTabFragment fragment;
    public final LinearLayout tabLayout;

    public TabPageListener(CustomerTabFragment fragment, LinearLayout tabLayout) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.highlightTab(tabLayout, position);
    }
}
