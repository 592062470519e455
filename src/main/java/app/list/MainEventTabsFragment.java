/*
 * Hosts a swipeable pager of ten request lists under a SmartTabLayout strip; the first list is
 * unfiltered and each of the others covers one status. onCreateView registers the pages in tab
 * order, binds the pager to the tab strip and bolds the first tab. Whenever a new page is
 * selected, TabPageChangeListener calls highlightTab with its index, so the bold label follows the
 * pager.
 */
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lorrirex.org.template.App;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.yoozcar.app.R;

import app.font.FontType;
import app.list.code.UserCancelledRequestsFragment;
import app.list.code.TimeAcceptedRequestsFragment;
import app.list.code.AcceptedRequestsFragment;
import app.list.code.WorkmanCancelledRequestsFragment;
import app.list.code.NoAppointmentRequestsFragment;
import app.list.code.SuccessfulRequestsFragment;
import app.list.code.TimeChangeRequestsFragment;
import app.list.code.FailedRequestsFragment;
import app.list.code.PendingRequestsFragment;

public class MainEventTabsFragment extends Fragment {
    
    public View rootView = null;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Resets every tab to a mirrored label in the medium font, then sets the tab at selectedIndex
     * to bold. Both states use the same colour, so only the font weight marks the selection. Every
     * child must be a TextView, or the cast fails. The fonts are loaded from assets on each call.
     * For example, selectedIndex 3 makes the fourth tab (the pending list) bold and leaves the
     * other nine in the medium font.
     */
    public void highlightTab(LinearLayout tabLayout, int selectedIndex) {
        for (int tabIndex = 0; tabIndex < tabLayout.getChildCount(); tabIndex++) {
            TextView normalTab = (TextView) tabLayout.getChildAt(tabIndex);
            // setRotationY sets an absolute angle, so calling this again does not add up
            // rotations.
            normalTab.setRotationY(180);
            normalTab.setTextColor(Color.parseColor("#FAFAFA"));
            normalTab.setTypeface(Typeface.createFromAsset(App.appContext.getAssets(),FontType.IRANSANS_Medium.path));
            if (tabIndex == selectedIndex) {
                normalTab.setTextColor(Color.parseColor("#FAFAFA"));
                normalTab.setTypeface(
                        Typeface.createFromAsset(App.appContext.getAssets(),
                                FontType.IRANSANS_Bold.path));
            }
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_event_tabs, container, false);
        new GridFragment();
        // The child fragment manager makes the pager's pages belong to this fragment and follow
        // its lifecycle.
        FragmentManager FManager = this.getChildFragmentManager();

        FragmentPagerItems.Creator adpter =
                FragmentPagerItems.with(getContext());
        // The order of these calls is the tab order and matches the index highlightTab receives;
        // index 0 is the unfiltered EventGroupFragment.
        adpter.add("     نمایش همه لیست     ", EventGroupFragment.class);
        adpter.add("      موفق    ", SuccessfulRequestsFragment.class);
        adpter.add("     ناموفق     ", FailedRequestsFragment.class);
        adpter.add("     در انتظار     ", PendingRequestsFragment.class);
        adpter.add("     درخواست تایید شده     ", AcceptedRequestsFragment.class);
        adpter.add("     درخواست تغیر زمان     ", TimeChangeRequestsFragment.class);
        adpter.add("     نوبت نداده شده     ", NoAppointmentRequestsFragment.class);
        adpter.add("     درخواست زمان پذیرفته شده     ", TimeAcceptedRequestsFragment.class);
        adpter.add("     لغوشده ها(کاربر)     ", UserCancelledRequestsFragment.class);
        adpter.add("     لغوشده ها(استادکار)     ", WorkmanCancelledRequestsFragment.class);

        FragmentPagerItems pages = adpter.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(FManager, pages);

        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = rootView.findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
        // The strip's first child is the row of tab views that highlightTab walks through.
        LinearLayout _firstTab = (LinearLayout) viewPagerTab.getChildAt(0);
        highlightTab(_firstTab, 0);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(MainEventTabsFragment.this, _firstTab));

        return rootView;
    }
}
