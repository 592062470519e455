/*
 * Scrolls the warranty dialog's scroll view to the bottom when run. It is posted by
 * ProductWarrantyCheckListener.
 */
package app.callbacks2;

import android.widget.ScrollView;

public class ProductWarrantyScrollTask implements Runnable {
    public final ProductWarrantyCheckListener owner;

    public ProductWarrantyScrollTask(ProductWarrantyCheckListener listener) {
        this.owner=listener;
    }

    @Override
    public void run() {
        // Posting delays this until after the time-warranty layout has been made visible.
        owner.owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
