/*
 * When the loading view's action fires, the owning list reloads from page 0.
 */
package app.list;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class LoadingRetryListener implements SweeftLoading.ActionListener {

        public final ItemListFragment fragment;

        public LoadingRetryListener(ItemListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction() {
            fragment.loadPage(0);
        }
    }
