/*
 * Hides the scroll-to-top button and smoothly scrolls the list to its first item. When the list
 * has a data source, it also expands the app bar found in the search fragment's root view. Any
 * data source other than a SearchPanelListener makes that cast fail.
 */
package app.list;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.yoozcar.app.R;

public class ScrollTopClickListener implements View.OnClickListener {
        public final ItemListFragment owner;

        public ScrollTopClickListener(ItemListFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.scrollTopButton.setVisibility(View.GONE);
            owner.recyclerView.smoothScrollToPosition(0);
            if(ItemListFragment.getDataSource(this.owner) !=null)
                ((AppBarLayout)((SearchPanelListener)ItemListFragment.getDataSource(this.owner)).owner.rootView.findViewById(R.id.app_bar_layout)).setExpanded(true,true);

        }
        }
