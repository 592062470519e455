package app.callbacks2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Only page selection is handled; the scroll callbacks are empty.
 */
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
    public void onPageSelected(int arg0) {
        ImageSliderHolder holder = owner;
        // Keeps the indicator dot and holder.currentPage in step with the selected page.
        holder.indicator.setSelection(arg0);
        View previous = holder.adapter.views.get(holder.currentPage);
        holder.currentPage = arg0;
    }
}
