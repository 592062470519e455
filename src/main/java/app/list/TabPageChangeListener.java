package app.list;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Passes the page index from b to highlightTab, so the bold tab follows the pager. The other two
 * callbacks do nothing.
 */
public class TabPageChangeListener implements ViewPager.f_2 {
    public final MainEventTabsFragment tabFragment;
    public final LinearLayout tabLayout;

    public TabPageChangeListener(MainEventTabsFragment tabFragment, LinearLayout tabLayout) {this.tabFragment = tabFragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public void a(int arg0) {

    }

    @Override
    public void a(int arg0, float arg1, int arg2) {

    }

    @Override
    public void b(int arg0) {
        tabFragment.highlightTab(tabLayout, arg0);
    }
}
