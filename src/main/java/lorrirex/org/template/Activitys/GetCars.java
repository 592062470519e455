/*
 * Lists rows of tbl_Cars in one RecyclerView by swapping between two adapters: brandAdapter for
 * the brands and modelAdapter for the models. loadCars picks the list from two inputs, brandId and
 * the search box text. showModels sets brandId and then goes through loadCars. onBackPressed
 * clears brandId and then goes through loadCars. Each load sets its adapter's items and reattaches
 * that adapter, so the view shows whichever list was built last.
 */
package lorrirex.org.template.Activitys;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataItem;

import app.callbacks2.CarBrandPickListener;
import app.callbacks2.CarSearchWatcher;
import app.callbacks2.CarSelectionListener;
import app.events.ui.ItemAdapter;
import app.events.ui.ItemListAdapter;
import app.persiancalendar.util.DatabaseHelper;
import app.ui.activity.ToolbarActivity;
import app.widget.GridSpacingDecoration;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * Car type picker over the local tbl_Cars: the brands (Root 0) first, then the models of the
 * tapped brand; a search text lists the matching models of every brand. A picked model comes back
 * to the caller's onActivityResult with requestCode and the extras title (model), subtitle (brand)
 * and id (its tbl_Cars id), through CarSelectionListener.
 */
public class GetCars extends ToolbarActivity {

    public static int requestCode = 1102;

    public DatabaseHelper database;
    public RecyclerView recyclerView;
    public ItemListAdapter brandAdapter;
    public ItemAdapter modelAdapter;
    public cv_edittext searchInput;
    /**
     * "" while the brands are listed.
     */
    public String brandId = "";
    /**
     * This is the toolbar title while that brand's models are shown.
     */
    public String brandName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_cars);
        getToolBar().setTitleBar("انتخاب خودرو");
        showContent();

        database = new DatabaseHelper(this);

        brandAdapter = new ItemListAdapter(this);
        brandAdapter.selectListener = new CarBrandPickListener(this);
        modelAdapter = new ItemAdapter(this);
        modelAdapter.selectListener = new CarSelectionListener(this);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // There is one column with no spacing, and both lists share this view; only the adapter
        // attached to it changes.
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, 0, true));

        searchInput = findViewById(R.id.etSearch);
        searchInput.setHint("نام خودرو");
        searchInput.getEditText().addTextChangedListener(new CarSearchWatcher(this));

        // brandId is still "" here, so with an empty search box this first load lists the brands.
        loadCars();
    }

    public void loadCars() {
        String text = searchInput.getValue();
        // Brands are listed only when no brand is chosen and the box is empty. For example,
        // brandId "" with text "" gives the brands, brandId "12" with text "" gives the models of
        // brand 12, and brandId "" with text "pr" gives the matching models of every brand.
        if (brandId.equals("") && text.equals(""))
            loadBrands();
        else
            loadModels(text);
    }

    public void loadBrands() {
        getToolBar().setTitleBar("انتخاب برند خودرو");
        // This drops parameters that an earlier loadModels call added, so this query runs with
        // none.
        database.clearParams();
        Cursor cursor = database.query("select id,txtFa,txtEn from tbl_Cars where Root=0 order by txtFa");

        ArrayList<DataItem> items = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            DataItem item = new DataItem();
            item.id = cursor.getString(cursor.getColumnIndex("id"));
            item.name = cursor.getString(cursor.getColumnIndex("txtFa"));
            // For a brand row, nameRoot holds its English name; model rows put their brand's
            // Persian name there instead.
            item.nameRoot = cursor.getString(cursor.getColumnIndex("txtEn"));
            items.add(item);
        }
        brandAdapter.items = items;
        recyclerView.setAdapter(brandAdapter);
    }

    /**
     * Models with their brand's name as nameRoot, of the chosen brand only once one is chosen. The
     * text is matched in both names, Persian digits for the Persian ones.
     */
    public void loadModels(String text) {
        getToolBar().setTitleBar(brandId.equals("") ? "انتخاب خودرو" : brandName);
        String query = "select c.id, c.txtFa, b.txtFa as brand from tbl_Cars c"
                + " inner join tbl_Cars b on c.Root=b.id where c.Root<>0";
        database.clearParams();
        if (!brandId.equals("")) {
            database.addParam("@brand", brandId);
            // The brand filter is applied only once a brand is picked.
            query += " and c.Root=@brand";
        }
        if (text.length() > 0) {
            // The Persian columns are searched with the text's digits localized, and the English
            // column with the text as typed. The "%" on both sides matches the text anywhere in
            // the name.
            database.addParam("@fa", "%" + TextFormatter.localizeDigits(text) + "%");
            database.addParam("@en", "%" + text + "%");
            database.addParam("@bn", "%" + TextFormatter.localizeDigits(text) + "%");
            query += " and (c.txtFa like @fa or c.txtEn like @en or b.txtFa like @bn)";
        }
        // Rows are grouped by brand name, then sorted by model name within each brand.
        Cursor cursor = database.query(query + " order by b.txtFa, c.txtFa");

        ArrayList<DataItem> items = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            DataItem item = new DataItem();
            item.id = cursor.getString(cursor.getColumnIndex("id"));
            item.name = cursor.getString(cursor.getColumnIndex("txtFa"));
            item.nameRoot = cursor.getString(cursor.getColumnIndex("brand"));
            items.add(item);
        }
        modelAdapter.items = items;
        recyclerView.setAdapter(modelAdapter);
    }

    public void showModels(String id, String name) {
        brandId = id;
        brandName = name;
        // Any search text still in the box also narrows this brand's models.
        loadCars();
    }

    /**
     * From a brand's models, back returns to the brands.
     */
    @Override
    public void onBackPressed() {
        // The brand is cleared and the list is reloaded through loadCars, which shows the brands
        // again unless the search box still holds text.
        if (!brandId.equals("")) {
            brandId = "";
            brandName = "";
            loadCars();
        } else {
            super.onBackPressed();
        }
    }
}
