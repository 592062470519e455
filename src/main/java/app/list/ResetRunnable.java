/*
 * Restarts the list after a pull-to-refresh. The retry listener runs first, if one is set. Then
 * the scroll helper's counters and page are zeroed and loading is allowed again, so paging starts
 * over, and the list reloads with page -1.
 */
package app.list;

public class ResetRunnable implements Runnable {
        public final RefreshListener owner;

        public ResetRunnable(RefreshListener owner) {
            this.owner = owner;
        }

        @SuppressWarnings("TryWithIdenticalCatches")
        @Override
        public void run() {
                if (owner.fragment.retryListener != null) {
                    owner.fragment.retryListener.onRetry();
                }

                    owner.fragment.scrollHelper.firstVisibleItem = 0;
                    owner.fragment.scrollHelper.totalItemCount = 0;
                    owner.fragment.scrollHelper.visibleItemCount = 0;
                    owner.fragment.scrollHelper.previousFirstVisible = 0;
                    owner.fragment.scrollHelper.page = 0;
                    owner.fragment.scrollHelper.loadingAllowed = true;
                    owner.fragment.loadPage(-1);

        }
}
