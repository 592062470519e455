/*
 * Handles the server's reply to one page request from an ItemListFragment. A reply of "-2" means
 * there are no items. A reply longer than five characters is item data and goes to
 * itemActionListener. Any other reply is an error, and so is the failure callback onResult.
 * requestMode decides the behaviour: modes 0 and -1 handle the empty case, and mode -1 reports
 * errors with a toast instead of the error screen. Both callbacks end by stopping the refresh
 * spinner and hiding the progress wheel.
 */
package app.list;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

import app.net.upload.ApiClient;

public class ResponseCallback implements ApiClient.ApiCallback {
        public final ItemListFragment fragment;
        /**
         * The mode of the request this callback answers; the item listener receives true when it
         * is -1.
         */
        public final int requestMode;

        public ResponseCallback(ItemListFragment fragment, int requestMode) {
            this.fragment = fragment;
            this.requestMode = requestMode;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onResultWithMessages(String s, String[] errors) {
            if (App.debugMode)
                Log.i("Info", "res : " + s);
            // The list's tab was left before the reply came: it loads again when shown.
            if (!fragment.isAdded())
                return;

                // "-2" changes the screen only for modes 0 and -1; for a later page the shown
                // items stay and only the cleanup below runs.
                if (s.equals("-2")) { // zero count

                    if (this.requestMode == 0 || this.requestMode == -1) {
                        // With loadOnStart, the loading view shows searchText, or "List is empty."
                        // when searchText is blank. Without it, the content is shown. The callback,
                        // when one is set, gets which case applied.
                        if (this.fragment.loadOnStart) {
                            fragment.loadingView .setAlertType(SweeftLoading.WARNING_TYPE);
                            this.fragment.loadingView.setTitleText(
                                    !this.fragment.searchText.equals("") ? this.fragment.searchText : "List is empty."
                            );
                            this.fragment.loadingView.setContentText("");
                            this.fragment.loadingView.setCancelButtonVisible(false);
                            this.fragment.loadingView.setConfirmButtonVisible(false);
                            if (this.fragment.callback != null) this.fragment.callback.onActionResult(true);
                        }else{
                            this.fragment.showContent();
                            if (this.fragment.callback != null) this.fragment.callback.onActionResult(false);
                        }
                    }

                } else if (s.length() > 5) {

                    // Loading of further pages is allowed again unless lastId is "-1", which keeps
                    // paging stopped. Short replies such as "[]" (2 characters) or "0" fall
                    // through to the error branch.
                    this.fragment.showContent();
                    if (!fragment.lastId.trim().equals("-1")) {
                        this.fragment.scrollHelper.loadingAllowed = true;
                    }
                    if (this.fragment.itemActionListener != null) {
                        if(App.debugMode)
                            Log.i("Info", "listener not null");
                        this.fragment.itemActionListener.onItemAction(s,this.requestMode==-1,this.fragment.recyclerView);
                    }
                } else {
                    // A failed request in mode -1 leaves the current list on screen and shows only
                    // a toast; other modes replace the list with the error view.
                    if (this.requestMode != -1)
                        this.fragment.showError();
                    else
                        Toast.makeText(this.fragment.getContext(), R.string.connectError, Toast.LENGTH_LONG).show();
                }
                // Runs after every branch while the fragment is attached. If the fragment does not
                // allow refresh, the layout is disabled again here.
                this.fragment.refreshLayout.setRefreshing(false);
                if (!fragment.refreshEnabled)
                    this.fragment.refreshLayout.setEnabled(false);

                this.fragment.progressWheel.setVisibility(View.INVISIBLE);
        }

        /**
         * The failure path, with the same error handling and cleanup as above. Unlike
         * onResultWithMessages, it has no isAdded check, and any exception thrown during these
         * steps is dropped.
         */
        @Override
        public void onResult(String s) {
            if (App.debugMode)
                Log.i("Info", "err : " + s);
            try {
                if (requestMode != -1)
                    this.fragment.showError();
                else
                    Toast.makeText(this.fragment.getContext(), R.string.connectError, Toast.LENGTH_LONG).show();
                this.fragment.refreshLayout.setRefreshing(false);
                if (!fragment.refreshEnabled)
                    this.fragment.refreshLayout.setEnabled(false);
                this.fragment.progressWheel.setVisibility(View.INVISIBLE);
            }catch (Exception ignored){

            }
        }

    }
