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

import app.font.FontType;
import app.wellalor.panel.WellaLorFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yoozcar.app.R;

public class CustomerTabFragment extends b.l.a.h_2 {
    public View rootView = null;

    public void highlightTab(LinearLayout layout, int index) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView textView = (TextView) layout.getChildAt(i);
            textView.setTextColor(Color.parseColor("#1976D2"));
            textView.setTypeface(Typeface.createFromAsset(App.appContext.getAssets(), FontType.IRANSANS_Medium.path));

            if (i == index) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setTypeface(Typeface.createFromAsset(App.appContext.getAssets(), FontType.IRANSANS_Bold.path));
            }
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_cusomer, container, false);
        b.l.a.o fm = i();
        e.t.a.a.a.c_2.a_2 pages = e.t.a.a.a.c_2.a(j());
        pages.a("        \u062e\u062f\u0645\u0627\u062a        ", MainTabFragment.class);
        pages.a("        \u0627\u0633\u062a\u0627\u062f\u06a9\u0627\u0631        ", WellaLorFragment.class);
        e.t.a.a.a.b_2 adapter = new e.t.a.a.a.b_2(fm, pages.a);



        final ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        SmartTabLayout viewPagerTab = (SmartTabLayout) rootView.findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);

        LinearLayout tabLayout = (LinearLayout) viewPagerTab.getChildAt(0);

        highlightTab(tabLayout, 1);
        viewPager.setCurrentItem(1);

        viewPager.a(new TabPageListener(this, tabLayout));
        return rootView;
    }
}
