package lorrirex.org.template.Activitys.sendPost;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.yoozcar.app.R;

import d.a.c_2;

public class MainShowPickerInsta_ViewBinding implements Unbinder {
  public MainShowPickerInsta_ViewBinding(MainShowPickerInsta target, View view) {

    target.mMainTabLayout = c_2.b(view, R.id.mMainTabLayout, "field 'mMainTabLayout'", TabLayout.class);
    target.mMainViewPager = c_2.b(view, R.id.mMainViewPager, "field 'mMainViewPager'", ViewPager.class);
  }
}
