/*
 * Hosts the customer home screen as two swipeable pages in a ViewPager with a SmartTabLayout title
 * strip. Page 0 is MainTabFragment and page 1 is WellaLorFragment; page 1 is shown first. Tab
 * styling is done by hand: highlightTab marks the title at an index, and a TabPageListener calls
 * it each time the page changes.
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

import app.font.FontType;
import app.wellalor.panel.WellaLorFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.yoozcar.app.R;

public class CustomerTabFragment extends Fragment {
    public View rootView = null;

    /**
     * Resets every title to blue with the medium font, then makes the one at index white and bold;
     * an index outside the children leaves all titles reset. Each child is cast to TextView.
     */
    public void highlightTab(LinearLayout layout, int index) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView textView = (TextView) layout.getChildAt(i);
            textView.setTextColor(Color.parseColor("#1976D2"));
            // A new Typeface is loaded from assets for each child on each call.
            textView.setTypeface(Typeface.createFromAsset(App.appContext.getAssets(), FontType.IRANSANS_Medium.path));

            if (i == index) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setTypeface(Typeface.createFromAsset(App.appContext.getAssets(), FontType.IRANSANS_Bold.path));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_cusomer, container, false);
        FragmentManager fm = getChildFragmentManager();
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(getContext());
        // Titles are padded with spaces on both sides; the order of add calls sets the page
        // indexes used below.
        pages.add("        \u062e\u062f\u0645\u0627\u062a        ", MainTabFragment.class);
        pages.add("        \u0627\u0633\u062a\u0627\u062f\u06a9\u0627\u0631        ", WellaLorFragment.class);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fm, pages.create());



        final ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        SmartTabLayout viewPagerTab = rootView.findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);

        // The tab strip's first child is cast to a LinearLayout whose children are the title views
        // in page order, matching the indexes highlightTab receives.
        LinearLayout tabLayout = (LinearLayout) viewPagerTab.getChildAt(0);

        // Highlighting is set by hand before the listener is attached, so the initial selection of
        // page 1 does not rely on the listener to style it.
        highlightTab(tabLayout, 1);
        viewPager.setCurrentItem(1);

        viewPager.addOnPageChangeListener(new TabPageListener(this, tabLayout));
        return rootView;
    }
}
