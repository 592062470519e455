package app.list;

import com.baoyz.widget.PullRefreshLayout;

public class RefreshListener implements PullRefreshLayout.a_2 {
        public final ItemListFragment fragment;

        public RefreshListener(ItemListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a() {
            // The reset goes through runOnUiThread because it changes views and adapter state.
            fragment.getActivity().runOnUiThread(new ResetRunnable(this));
        }
    }
