/*
 * Shows a list in a RecyclerView, fetched page by page through ApiClient with requestKey and
 * requestValue. onCreateView binds the views, fits the caller's adapter to a grid (or, with
 * useLinearLayout, a linear list with sticky headers), wires scroll-to-top, endless scrolling and
 * pull-to-refresh listeners, and usually starts with page 0. Later loads come from those
 * listeners, from refresh(), from onActivityResult and, when loadWhenVisible is set, from
 * setUserVisibleHint. loadPage switches a two-child FrameLayout between content and a loading
 * panel, sends page size, page number and lastId, and hands the page number to ResponseCallback;
 * the ready flag gates the loads started from onCreateView and setUserVisibleHint.
 */
package app.list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.widget.GridSpacingDecoration;
import app.persiancalendar.util.EndlessScrollHelper;
import app.net.upload.ApiClient;

import com.baoyz.widget.PullRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.yoozcar.app.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

public class ItemListFragment extends Fragment {

    public ProgressWheel progressWheel;

    public PullRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public View rootView;

    public String requestKey = "";

    public String requestValue = "";

    /**
     * Recreated empty on every onCreateView and cleared when page 0 loads; loadPage only clears it
     * and never fills it.
     */
    public ArrayList<?> items = new ArrayList<>();

    /**
     * Sent as the sizepage parameter of every request.
     */
    public int pageSize = 15;

    /**
     * Decimal text of an integer, kept that way by setLastId; sent as idfirst for every page
     * except -1, which always sends 0.
     */
    public String lastId = "0";

    public boolean refreshEnabled = true;

    public boolean loadOnStart = true;

    public boolean loadWhenVisible = false;

    /**
     * setUserVisibleHint sets this when the fragment turns visible while getUserVisibleHint() is false. The next view creation then
     * loads page 0, and loadPage clears it.
     */
    public boolean pendingLoad = false;

    /**
     * When false, onCreateView requests nothing and setUserVisibleHint returns right after the
     * base call.
     */
    public boolean ready = true;

    public FloatingActionButton scrollTopButton;

    public FrameLayout contentSwitcher;

    public SweeftLoading loadingView;

    public DataSource dataSource;

    public ListCallback callback;

    public ItemActionListener itemActionListener;

    public RetryListener retryListener;

    public boolean showContentFirst = false;

    /**
     * Column count for the GridLayoutManager and GridSpacingDecoration; the spacing decoration
     * stays attached even when useLinearLayout swaps in a linear layout manager.
     */
    public int spanCount = 1;

    public EndlessScrollHelper scrollHelper;

    public RecyclerView.Adapter adapter;

    public String searchText = "";

    /**
     * Read only in onCreateView, so it must be set before the view is created to take effect.
     */
    public boolean useLinearLayout = false;

    public ItemListFragment(RecyclerView.Adapter adapter, String requestKey, String requestValue, int spanCount) {
        this.requestKey = requestKey;
        this.requestValue = requestValue;
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    public ItemListFragment(RecyclerView.Adapter adapter, String requestKey, String requestValue, int spanCount, boolean enableRefresh) {
        this.requestKey = requestKey;
        this.requestValue = requestValue;
        this.refreshEnabled = enableRefresh;
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    public static DataSource getDataSource(ItemListFragment fragment) {
        return fragment.dataSource;
    }

    public static RecyclerView.Adapter getAdapter(ItemListFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.adapter_feregment, container, false);


        scrollTopButton = rootView.findViewById(R.id.fab);
        contentSwitcher = rootView.findViewById(R.id.frameLayout2);
        loadingView = rootView.findViewById(R.id.loading_view2);
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        // Disabling here does not block refresh(), which re-enables the layout before showing its
        // spinner.
        if (!refreshEnabled)
            refreshLayout.setEnabled(false);

        progressWheel = rootView.findViewById(R.id.progress_buttom);

        items = new ArrayList();

        recyclerView = rootView.findViewById(R.id.rv);

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));

        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, 0, true));

        if (useLinearLayout) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);

            // With useLinearLayout, the adapter must also be a StickyRecyclerHeadersAdapter, or this cast throws
            // ClassCastException.
            StickyRecyclerHeadersDecoration dividerItemDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) this.adapter);
            recyclerView.addItemDecoration(dividerItemDecoration);

        }

        recyclerView.setAdapter(adapter);

        // Each of these listeners is given this fragment, so scroll-to-top, endless-scroll paging
        // and pull-to-refresh all act on its state.
        scrollTopButton.setOnClickListener(new ScrollTopClickListener(this));

        scrollHelper = new EndlessScrollHelper(recyclerView, adapter);
        scrollHelper.setCallback(new PagingScrollListener(this));

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // The content panel shows before any load; loadPage(0) then switches to the loading panel.
        showContent();

        if (ready) {

            // With loadWhenVisible, nothing loads here. The first load waits for setUserVisibleHint to report
            // visibility, or for a pendingLoad left by an earlier call.
            if (!loadWhenVisible)
                loadPage(0);
            else
                showContent();

            // loadPage clears pendingLoad first, so after the load above this is false and page 0
            // is not requested twice; it only fires on the loadWhenVisible path.
            if (pendingLoad)
                loadPage(0);
        } else if (showContentFirst)
            showContent();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Base fragment visibility bookkeeping, followed by the deferred load
        super.setUserVisibleHint(isVisibleToUser);
        if (!ready)
            return;

        if (App.debugMode)
            Log.i("Info", "func=" + requestKey);

        if (App.debugMode)
            Log.i("Info", "v=" + getUserVisibleHint());

        if (App.debugMode)
            Log.i("Info", "isVisibleToUser=" + isVisibleToUser);

        if (App.debugMode)
            Log.i("Info", "isLoadVisibily=" + loadWhenVisible);

        if (App.debugMode)
            Log.i("Info", "---------------------------------------");

        // If the fragment is visible and getUserVisibleHint() is true, it refreshes now. If it is visible and getUserVisibleHint()
        // is false, it only sets pendingLoad for the next view creation.
        if (getUserVisibleHint() && isVisibleToUser && loadWhenVisible) {
            refresh();
        }
        if (!getUserVisibleHint() && isVisibleToUser && loadWhenVisible) {
            pendingLoad = true;
        }
    }

    // 0 reloads from scratch, -1 refreshes the first page
    public void loadPage(final int pageNumber) {
        // Any load, a scroll page included, cancels a deferred visibility load.
        pendingLoad = false;

        try {
            // Page 0 empties the list and shows the loading panel; any other page, -1 included,
            // keeps existing rows and shows content.
            if (pageNumber == 0) {
                items.clear();
                adapter.notifyDataSetChanged();
                showLoading();
            } else
                showContent();
        } catch (Exception e) {
            // If the panels are still null because onCreateView has not run, the exception lands
            // here and no request is sent.
            if (App.debugMode)
                Log.i("Infio", "Error Connection -> loadingview");
            if (App.debugMode)
                Log.i("Infio", e.getMessage() + "\n" + e.toString());
            return;
        }

        if (App.debugMode)
            Log.i("Info", "webService Start");

        ApiClient request = new ApiClient(getContext());
        request.addParam("sizepage", pageSize + "");
        // Example: pageNumber 2 with lastId "57" sends sizepage=15, currentpage=2, idfirst=57;
        // pageNumber -1 sends currentpage=0 and idfirst=0 whatever lastId holds.
        request.addParam("currentpage", (pageNumber == -1 ? 0 : pageNumber) + "");
        request.addParam("idfirst", (pageNumber == -1 ? 0 : lastId) + "");
        // ResponseCallback is given the page number as called, -1 included, not the 0 sent to the
        // server.
        request.request(requestKey, this.requestValue, new ResponseCallback(this, pageNumber));
    }

    public void refresh() {
        // Re-enabled even when refreshEnabled was false so the spinner can show; refreshLayout is
        // bound only in onCreateView, so the view must exist first.
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(true);
        loadPage(-1);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Request and result codes are ignored; any result triggers a refresh.
        refresh();
    }

    public void showLoading() {
        // Child 1 of frameLayout2 is the loading panel and child 0 the content, so the layout must
        // keep that order and at least two children.
        contentSwitcher.getChildAt(1).setVisibility(View.VISIBLE);
        contentSwitcher.getChildAt(0).setVisibility(View.GONE);
        loadingView.setAlertType(SweeftLoading.PROGRESS_TYPE);
        loadingView.setContentText("");
        loadingView.setTitleText(getString(R.string.loading));
        loadingView.showConfirmButton(false);
        loadingView.showCancelButton(false);
    }

    public void showContent() {
        contentSwitcher.getChildAt(0).setVisibility(View.VISIBLE);
        contentSwitcher.getChildAt(1).setVisibility(View.GONE);
    }

    public void showError() {
        loadingView.setAlertType(SweeftLoading.ERROR_TYPE);
        loadingView.setTitleText(getString(R.string.error_message));
        loadingView.setContentText(getString(R.string.error_message_content));
        loadingView.setConfirmText(getString(R.string.tryagin));
        // Retry goes through LoadingRetryListener. This only changes the panel's content, which is
        // seen only while showLoading's panel is visible.
        loadingView.setConfirmClickListener(new LoadingRetryListener(this));

        loadingView.showConfirmButton(true);
        loadingView.showCancelButton(false);
    }

    /**
     * Counts the adapter's rows, not the items list.
     */
    public int getItemCount() {
        return this.adapter.getItemCount();
    }

    public void setLastId(String lastId) {
        try {
            // Null or empty becomes "0"; the text is then parsed and re-rendered, so "007" becomes
            // "7", while "abc" or a value past int range fails the parse and falls to "0".
            if (lastId == null || lastId.equals(""))
                lastId = "0";
            this.lastId = "" + Integer.valueOf(lastId);
        } catch (Exception e) {
            this.lastId = "0";
        }
    }

    public void setLastIdNumber(int lastId) {
        // Goes through setLastId so an int takes the same normalising path; any int parses back
        // unchanged.
        setLastId("" + lastId);
    }

    public interface ListCallback {

        void onActionResult(boolean emptyShown);

    }

    public interface RetryListener {

        void onRetry();

    }

    public interface DataSource {

        String getTypeId();

        String getTypeCar();

        String getOrderBy();

        String getExpertId();

        String getSearchText();
    }

    public interface ItemActionListener {

        void onItemAction(String data, boolean enable, RecyclerView rv);

    }
}
