/*
 * Page listener for ImageSliderHolder's pager. Only onPageSelected acts, moving the indicator dot
 * and updating owner.currentPage; scroll callbacks are ignored.
 */
package app.callbacks2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageSliderHolder owner;

    public PagerChangeListener(ImageSliderHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator dot and owner.currentPage in step with the selected page.
        owner.indicator.setSelection(position);
        View previous = owner.adapter.views.get(owner.currentPage);
        // Example: a swipe from page 0 to page 2 selects dot 2 and stores 2 as currentPage.
        owner.currentPage = position;
    }
}
