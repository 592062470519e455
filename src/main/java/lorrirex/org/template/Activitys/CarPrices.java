/*
 * Car price list backed by a local SQLite table, with a 3-hour refresh window. onCreate checks an
 * ExpiryStore under the key "CarPrices17". When it has expired, it sets a new 3-hour expiry and
 * requests "get_list_price_cars". Otherwise it shows the cached rows through loadCars("") and the
 * stored update date. Changes to the search field text go to a PriceSearchWatcher given this
 * activity. saveToDatabase passes non-empty price lists to a CarPriceSaveTask running on a new
 * thread.
 */
package lorrirex.org.template.Activitys;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataPriceCar;

import common.util.TextFormatter;

import app.callbacks2.CarPriceSaveTask;
import app.callbacks2.CarPricesResponse;
import app.callbacks2.ExpiryStore;
import app.common.core.activity.PriceSearchWatcher;
import app.ui.activity.ToolbarActivity;
import app.events.ui.PriceListAdapter;
import app.persiancalendar.util.DatabaseHelper;
import app.net.upload.ApiClient;
import app.widget.GridSpacingDecoration;

import com.yoozcar.app.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

public class CarPrices extends ToolbarActivity {
    public RecyclerView recyclerView;
    public PriceListAdapter adapter;
    public cv_edittext searchField;
    public TextView dateText;
    public ApiClient request;
    public ExpiryStore updateCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_prices);
        recyclerView = findViewById(R.id.rv);
        this.searchField = this.findViewById(R.id.etSearch);
        dateText = findViewById(R.id.txtDate);

        this.searchField.getEditText().addTextChangedListener(new PriceSearchWatcher(this));

        this.getToolBar().setTitleBar("قیمت خودروها");

        adapter = new PriceListAdapter(this);


        recyclerView.setHasFixedSize(true);

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        GridSpacingDecoration navigationDivider =
                new GridSpacingDecoration(1, 0, true);
        recyclerView.addItemDecoration(navigationDivider);

        // Replaces the one-column grid manager set above. The spacing decoration added earlier
        // stays attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Headers are taken from the adapter, so the adapter must be created before this
        // decoration.
        StickyRecyclerHeadersDecoration dividerItemDecoration = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);


        updateCheck = new ExpiryStore(this, "CarPrices17");

        if (updateCheck.isExpired()) {
            // The expiry is renewed before the request is sent, so the next refresh is due 3 hours
            // after this request whatever its outcome.
            updateCheck.setExpiryHours(3);
            requestPrices();
        } else {
            loadCars("");
            showUpdateDate();

        }
    }

    public void showUpdateDate() {
        // Shows the store's "value" preference with its digits localized.
        dateText.setText("آخرین بروزسانی : " + TextFormatter.localizeDigits(updateCheck.store.getPref("value")));
    }

    public void loadCars(String text) {
        this.showContent();
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // quotes are doubled so the search text stays inside the LIKE literal
        String escaped = text.replace("'", "''");
        // Example: the text "abc" adds " and (v5 like '%abc%' or v4 like '%abc%')". Empty text
        // lists every row with type_ 1.
        String query = "select * from contacts where type_==1 " + (text.length() > 0 ? " and (v5 like '%" + escaped + "%' or v4 like '%" + escaped + "%')" : "");
        Cursor c = dbHelper.query(query);

        ArrayList<DataPriceCar> cars = new ArrayList<>();

        // Each row maps columns v1 to v5 onto cF, cM, iB, nB and nC, in that order.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);

            DataPriceCar temp = new DataPriceCar();
            temp.cF = c.getString(c.getColumnIndex("v1"));
            temp.cM = c.getString(c.getColumnIndex("v2"));
            temp.iB = c.getString(c.getColumnIndex("v3"));
            temp.nB = c.getString(c.getColumnIndex("v4"));
            temp.nC = c.getString(c.getColumnIndex("v5"));

            cars.add(temp);
        }
        // The cursor and database are closed before the adapter is updated. The adapter's list is
        // replaced as a whole, not merged.
        c.close();
        dbHelper.database.close();
        adapter.priceCars = cars;
        adapter.notifyDataSetChanged();

    }

    public static void reload(CarPrices prices) {
        prices.requestPrices();
    }

    public final void requestPrices() {
        this.request = new ApiClient(this);
        // Created empty and passed to the response callback together with this activity.
        final ArrayList<Object> posts = new ArrayList<>();
        this.showLoading();

        this.request.request("get_list_price_cars", "", new CarPricesResponse(this, posts));
    }

    public void saveToDatabase(ArrayList<DataPriceCar> prices) {

        try {
            // An empty list returns before any database helper is opened. A null list throws here,
            // and the exception is caught and logged below.
            if (prices.size() == 0)
                return;


            final DatabaseHelper dbHelper = new DatabaseHelper(this);

            // The write runs off the main thread and this method returns right after starting it,
            // so exceptions inside the task are not caught here.
            Thread t = new Thread(new CarPriceSaveTask(this, dbHelper, prices));
            t.start();


        } catch (Exception e) {
            Log.i(App.logTag, "addToDatabase: " + e.getMessage());
        }
    }
}
