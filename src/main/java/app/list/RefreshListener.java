/*
 * On a pull-to-refresh gesture, runs a ResetRunnable on the UI thread of the list's activity,
 * which restarts paging and reloads the list.
 */
package app.list;

import com.baoyz.widget.PullRefreshLayout;

public class RefreshListener implements PullRefreshLayout.OnRefreshListener {
        public final ItemListFragment fragment;

        public RefreshListener(ItemListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            fragment.getActivity().runOnUiThread(new ResetRunnable(this));
        }
    }
