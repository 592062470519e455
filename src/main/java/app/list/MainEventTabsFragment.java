package app.list;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import lorrirex.org.template.App;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yoozcar.app.R;

import app.font.FontType;
import app.list.code.ServiceCodeFive;
import app.list.code.ServiceCodeFour;
import app.list.code.ServiceCodeOne;
import app.list.code.ServiceCodeSix;
import app.list.code.ServiceCodeThree;
import app.list.code.ServiceCodeThousand;
import app.list.code.ServiceCodeTwo;
import app.list.code.ServiceCodeTwoThousand;
import app.list.code.ServiceCode255;

public class MainEventTabsFragment extends b.l.a.h_2 {
    
    public View rootView = null;

    
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

    }

    /**
     * Resets every tab to medium weight, then bolds only the one at selectedIndex. Every child
     * must be a TextView, or the cast throws. Each tab is mirrored around the Y axis.
     */
    public void highlightTab(LinearLayout tabLayout, int selectedIndex) {
        for (int tabIndex = 0; tabIndex < tabLayout.getChildCount(); tabIndex++) {
            TextView normalTab = (TextView) tabLayout.getChildAt(tabIndex);
            normalTab.setRotationY(180);
            normalTab.setTextColor(Color.parseColor("#FAFAFA"));
            // A typeface is created from assets for every tab on every call.
            normalTab.setTypeface(Typeface.createFromAsset(App.context.getAssets(),FontType.IRANSANS_Medium.path));
            if (tabIndex == selectedIndex) {
                normalTab.setTextColor(Color.parseColor("#FAFAFA"));
                normalTab.setTypeface(
                        Typeface.createFromAsset(App.context.getAssets(),
                                FontType.IRANSANS_Bold.path));
            }
        }
    }
    
    /**
     * Ten pages, each title paired with the fragment class shown for it. The order of the add
     * calls sets each tab's index, starting with index 0 for "all".
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_event_tabs, container, false);
        new GridFragment();
        b.l.a.o FManager = this.i();

        e.t.a.a.a.c_2.a_2 adpter =
                e.t.a.a.a.c_2.a(j());
        adpter.a("     نمایش همه لیست     ", EventGroupFragment.class);
        adpter.a("      موفق    ", ServiceCodeThousand.class);
        adpter.a("     ناموفق     ", ServiceCodeTwoThousand.class);
        adpter.a("     در انتظار     ", ServiceCode255.class);
        adpter.a("     درخواست تایید شده     ", ServiceCodeOne.class);
        adpter.a("     درخواست تغیر زمان     ", ServiceCodeTwo.class);
        adpter.a("     نوبت نداده شده     ", ServiceCodeThree.class);
        adpter.a("     درخواست زمان پذیرفته شده     ", ServiceCodeFour.class);
        adpter.a("     لغوشده ها(کاربر)     ", ServiceCodeFive.class);
        adpter.a("     لغوشده ها(استادکار)     ", ServiceCodeSix.class);

        e.t.a.a.a.c_2 pages = adpter.a;
        e.t.a.a.a.b_2 adapter = new e.t.a.a.a.b_2(FManager, pages);

        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = rootView.findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
        // Child 0 of the SmartTabLayout holds the tab views. The initial tab is styled here, and
        // later changes go through TabPageChangeListener.
        LinearLayout _firstTab = (LinearLayout) viewPagerTab.getChildAt(0);
        highlightTab(_firstTab, 0);
        viewPager.a(new TabPageChangeListener(MainEventTabsFragment.this, _firstTab));

        return rootView;
    }
}
