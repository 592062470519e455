package app.list;

public class ResetRunnable implements Runnable {
        public final RefreshListener owner;

        public ResetRunnable(RefreshListener owner) {
            this.owner = owner;
        }

        @SuppressWarnings("TryWithIdenticalCatches")
        @Override
        public void run() {
                // Clears the paging counters so the scroll helper counts from zero again. It then
                // loads page -1, which ResponseCallback reports as a refresh: a failure shows a
                // toast, not the error view.
                if (owner.fragment.retryListener != null) {
                    owner.fragment.retryListener.onRetry();
                }

                    owner.fragment.itemAdapter.firstVisibleItem = 0;
                    owner.fragment.itemAdapter.totalItemCount = 0;
                    owner.fragment.itemAdapter.visibleItemCount = 0;
                    owner.fragment.itemAdapter.previousFirstVisible = 0;
                    owner.fragment.itemAdapter.page = 0;
                    owner.fragment.itemAdapter.loadingAllowed = true;
                    owner.fragment.loadPage(-1);

        }
}
