/*
 * Links the endless-scroll helper to an ItemListFragment. It turns pull-to-refresh on or off and
 * shows or hides the scroll-to-top button based on the first visible position. When the helper
 * reaches the end, it asks for the next page.
 */
package app.list;

import android.util.Log;
import android.view.View;

import lorrirex.org.template.App;

import app.persiancalendar.util.EndlessScrollHelper;

public class PagingScrollListener implements EndlessScrollHelper.PaginationCallback {
        public final ItemListFragment owner;

        public PagingScrollListener(ItemListFragment owner) {
            this.owner = owner;
        }

        /**
         * Does nothing while the list is empty. Pull-to-refresh is allowed only when the top item
         * is first visible, and only if the fragment enables refresh. The button appears once the
         * first visible index passes 7, so it shows at 8 and hides at 7. Any exception is dropped.
         */
        @Override
        public void onFirstVisibleChanged(int visible) {
            try {
                if (ItemListFragment.getAdapter(owner).getItemCount() > 0) {
                    if (owner.refreshEnabled) {
                        if (visible > 0) {
                            owner.refreshLayout.setEnabled(false);
                        } else {
                            owner.refreshLayout.setEnabled(true);
                        }
                    }
                    if (visible > 7) {
                        owner.scrollTopButton.setVisibility(View.VISIBLE);
                    } else {
                        owner.scrollTopButton.setVisibility(View.GONE);
                    }
                }
            }catch (Exception ignored){

            }
        }

        @Override
        public void onLoadPage(int page) {


            if (App.debugMode)
                Log.i("web", "inLast: " + page);
            // Paging stops when lastId is "-1" or the list is empty; otherwise the progress wheel
            // shows while the page loads.
            if (ItemListFragment.getAdapter(owner).getItemCount() > 0 && !owner.lastId.trim().equals("-1")) {
                owner.progressWheel.setVisibility(View.VISIBLE);
                owner.loadPage(page);

            }

        }

    }
