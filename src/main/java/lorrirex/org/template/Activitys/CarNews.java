/*
 * News list screen with search, sort order and optional tabs. onCreate reads the group id and news
 * type from the extras, wires the search, reload and sort listeners, and calls loadNews. loadNews
 * serializes the current filters to JSON and adds a new ItemListFragment for "get-list-news" to
 * the list container. populateTabs parses a titles response, appends an "all news" entry, builds
 * one tab per title, selects the last tab and posts a CarNewsLoadRunnable 100 ms later.
 * searchField, groupId, typeNews and orderBy are shared state that loadNews reads on every call.
 */
package lorrirex.org.template.Activitys;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentTransaction;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;
import lorrirex.org.template.datas.DataGetNews;
import lorrirex.org.template.datas.DataRequestNews;
import lorrirex.org.template.datas.DataTitlesCarNews;

import app.callbacks2.CarNewsLoadRunnable;
import app.callbacks2.CarNewsRefreshClick;
import app.callbacks2.CarNewsReloadClick;
import app.callbacks2.CarNewsSelectionListener;
import app.callbacks2.NewsLoadCallback;
import app.callbacks2.TitlesListType;
import app.ui.activity.ToolbarActivity;
import app.events.ui.NewsListAdapter;
import app.events.ui.TabPagerAdapter;
import app.font.FontType;
import app.list.ItemListFragment;

import com.google.android.material.tabs.TabLayout;
import com.yoozcar.app.R;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CarNews extends ToolbarActivity {

    public ArrayList<DataTitlesCarNews> titles;
    public ViewPager viewPager;

    public cv_edittext searchField;
    public String orderBy = "";
    public String typeNews = "";
    public String groupId = "";
    public TabLayout tabLayout;
    public ItemListFragment listFragment;
    public NewsListAdapter newsAdapter;
    public cv_selection_array orderBySelector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_news);

        this.searchField = this.findViewById(R.id.etSearch);
        this.searchField.loadHistory("etSearch");

        try {
            this.getToolBar().setTitleBar(getIntent().getExtras().getString("title"));
        } catch (Exception ignore) {
            this.getToolBar().setTitleBar("برگشت");
        }

        // Unlike the title lookup above, these reads are unguarded, so the intent must carry
        // extras.
        groupId = getIntent().getExtras().getString("IDGroup");
        typeNews = getIntent().getExtras().getString("typeNews");

        this.searchField.setOnSeachClick(new CarNewsRefreshClick(this));


        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.searchField.getEditText(), InputMethodManager.SHOW_IMPLICIT);

        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager = findViewById(R.id.pager);

        this.findViewById(R.id.btnSearch).setOnClickListener(new CarNewsReloadClick(this));

        this.orderBySelector = this.findViewById(R.id.cvOrderBy);

        this.orderBySelector.setOnItemListClickListerner(new CarNewsSelectionListener(this));

        this.loadNews();
    }

    /**
     * Each call builds a new adapter and fragment from the current search text, groupId, typeNews
     * and orderBy.
     */
    public final void loadNews() {

        ArrayList<Object> items = new ArrayList<>();

        this.newsAdapter = new NewsListAdapter(this);

        try {
            // True only when the "notimage" extra is exactly "true". A missing extra makes equals
            // run on null, which throws, and the catch sets false.
            this.newsAdapter.imageInSlider = getIntent().getExtras().getString("notimage").equals("true");
        } catch (Exception ignore) {
            this.newsAdapter.imageInSlider = false;
        }


        DataRequestNews request = new DataRequestNews();

        request.title = this.searchField.getValue();
        request.IDGroup = this.groupId;

        // "-1", the same TypeNews value given to the added "all news" title in populateTabs, is
        // sent as an empty string.
        request.TypeNews = typeNews.equals("-1") ? "" : typeNews;
        request.orderBy = this.orderBy;

        Gson parser = new Gson();

        this.listFragment = new ItemListFragment(this.newsAdapter, "get-list-news", parser.toJson(request), 1);


        try {
            this.listFragment.setLastId(((DataGetNews) items.get(0)).ID);
        } catch (Exception e) {
            this.listFragment.setLastIdNumber(0);
        }

        this.listFragment.searchText = "موردی یافت نشد";

        this.listFragment.itemActionListener = new NewsLoadCallback(this, items);


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.listExperts, this.listFragment, this.listFragment.getClass().getSimpleName());

        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved, but the change can be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }


    public static void refresh(CarNews news) {
        news.loadNews();
    }

    public void populateTabs(String response) {
        titles = new ArrayList<>();
        Gson parser = new Gson();
        // TitlesListType supplies the generic list Type that Gson needs to build the list of
        // DataTitlesCarNews.
        titles = parser.fromJson(response, new TitlesListType(this).getType());


        // With exactly one title no tabs are built. An empty list goes on and ends up with only
        // the added entry.
        if (titles.size() == 1) return;
        DataTitlesCarNews dummyTitle = new DataTitlesCarNews();
        dummyTitle.TypeNews = -1;
        dummyTitle.txtName = "همه خبرها";


        titles.add(dummyTitle);


        /**scrollable tabs when there are many groups*/
        if (titles.size() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            // Example: two server titles plus the added entry make 3 tabs, which use fixed mode; 4
            // or more tabs scroll.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        for (DataTitlesCarNews title : titles) {
            String name = title.txtName;
            // Only titles are filled in; each fragment slot holds a null placeholder.
            adapter.fragments.add(null);
            adapter.titles.add(name);
        }

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        // The last index is the added "all news" entry, so it opens selected. Setting scrollX to
        // the layout width moves the strip toward that end.
        viewPager.setCurrentItem(titles.size() - 1);
        tabLayout.setScrollX(tabLayout.getWidth());

        tabLayout.getTabAt(titles.size() - 1).select();


        // The runnable is posted on the current thread's looper and runs 100 ms after the tab
        // setup above.
        new Handler().postDelayed(
                new CarNewsLoadRunnable(this), 100);

        /**tab style*/
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Assumes the tab strip is the TabLayout's first child and each tab's text view is its
            // second child. A different internal view structure would make these casts fail.
            LinearLayout main = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout tab = (LinearLayout) main.getChildAt(i);
            TextView tabTextView = (TextView) tab.getChildAt(1);
            tabTextView.setTypeface(Typeface.createFromAsset(App.appContext.getAssets(), FontType.IRANSANS_Bold.path));
            tabTextView.setTextColor(Color.BLACK);
        }


    }


}
