/*
 * ButterKnife binding for MainShowPickerInsta. The constructor fills the target's tab layout and
 * view pager fields from the given view. unbind clears them and forgets the target.
 */
package lorrirex.org.template.Activitys.sendPost;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.yoozcar.app.R;

import butterknife.internal.Utils;

public class MainShowPickerInsta_ViewBinding implements Unbinder {
  private MainShowPickerInsta target;

  public MainShowPickerInsta_ViewBinding(MainShowPickerInsta target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type. The quoted field name
    // appears in that error.
    target.mMainTabLayout = Utils.findRequiredViewAsType(view, R.id.mMainTabLayout, "field 'mMainTabLayout'", TabLayout.class);
    target.mMainViewPager = Utils.findRequiredViewAsType(view, R.id.mMainViewPager, "field 'mMainViewPager'", ViewPager.class);
  }

  /**
   * Drops the bound views so the screen can be released; a second unbind throws.
   */
  @Override
  public void unbind() {
    MainShowPickerInsta target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTabLayout = null;
    target.mMainViewPager = null;
  }
}
