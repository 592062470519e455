package app.list;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class TabPageListener implements ViewPager.f_2 {

    public final CustomerTabFragment fragment;
    public final LinearLayout tabLayout;

    public TabPageListener(CustomerTabFragment fragment, LinearLayout tabLayout) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int state) {

    }

    @Override
    public void b(int position) {
        fragment.highlightTab(tabLayout, position);
    }
}
