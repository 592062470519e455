package app.list;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Passes the page index from onPageSelected to highlightTab, so the bold tab follows the pager. The other two
 * callbacks do nothing.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainEventTabsFragment tabFragment;
    public final LinearLayout tabLayout;

    public TabPageChangeListener(MainEventTabsFragment tabFragment, LinearLayout tabLayout) {this.tabFragment = tabFragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tabFragment.highlightTab(tabLayout, position);
    }
}
