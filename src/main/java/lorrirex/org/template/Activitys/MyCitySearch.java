/*
 * Searches the "locations" table for rows of type 2 whose name contains the typed text. Each
 * result is joined to its parent row for a "state" name, and results are sorted by that parent
 * name. SearchTextWatcher reruns loadSearchResults as the text changes, and CitySearchResult
 * handles a tapped item.
 */
package lorrirex.org.template.Activitys;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataItem;

import app.core.shared.activity.SearchTextWatcher;
import app.callbacks2.SearchBackClick;
import app.callbacks2.CitySearchResult;
import app.ui.activity.ToolbarActivity;
import app.persiancalendar.util.DatabaseHelper;
import app.widget.GridSpacingDecoration;
import app.events.ui.ItemListAdapter;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class MyCitySearch extends ToolbarActivity {
    /**
     * Static, so one listener is shared by all instances and outlives any one activity.
     */
    public static ItemListAdapter.ItemSelectListener itemListener;
    public DatabaseHelper database;
    public RecyclerView recyclerView;
    public ItemListAdapter adapter;
    public ArrayList<DataItem> items;
    public cv_edittext searchInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_cars);
        getToolBar().setTitleBar("انتخاب شهر");
        showContent();

        searchInput = findViewById(R.id.etSearch);
        searchInput.setHint("کجا هستی؟");

        // The watcher sits on the inner EditText of the custom view, so every edit triggers a new
        // query.
        searchInput.getEditText().addTextChangedListener(new SearchTextWatcher(this));


        adapter = new ItemListAdapter(this);

        items = new ArrayList<>();

        database = new DatabaseHelper(this);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(false);
        GridLayoutManager lLayout = new GridLayoutManager(this, 1);

        recyclerView.setLayoutManager(lLayout);
        GridSpacingDecoration decoration = new GridSpacingDecoration(1, 0, true);
        recyclerView.addItemDecoration(decoration);

        getToolBar().setClickiconAlone(new SearchBackClick(this));

        adapter.selectListener = new CitySearchResult(this);
        adapter.items = items;
        recyclerView.setAdapter(adapter);
        // On the first run the text is empty, so the pattern is like '%%' and every type-2 row
        // with a non-null name is listed.
        loadSearchResults();
    }

    /**
     * Example: O'Hare becomes 'O''Hare' inside the literal. The inner join drops rows whose root
     * matches no id, so rows without a parent never appear.
     */
    public void loadSearchResults() {
        // quotes are doubled so the search text stays inside the SQL string literal
        String query = "SELECT locations.[id],\n" +
                "  locations.[name],\n" +
                "  locations.[root],\n" +
                "  locations.[type],\n" +
                "  locations1.[name] AS [state]\n" +
                "FROM locations\n" +
                "  INNER JOIN locations locations1 ON locations.root=\n" +
                "    locations1.id    \n" +
                "where  locations.[type] = 2  and locations.[name] like '%" + searchInput.getValue().replace("'", "''") + "%' \n" +
                "order by locations1.[name]";

        // The query takes no @ parameters, so any left from an earlier call are cleared first.
        database.clearParams();
        Cursor cursor = database.query(query);

        items = new ArrayList<>();

        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            DataItem item = new DataItem();
            item.id = cursor.getString(cursor.getColumnIndex("id"));
            // Arabic yeh is replaced with Persian yeh, so names from the database display with one
            // consistent letter form.
            item.name = cursor.getString(cursor.getColumnIndex("name")).replace("ي", "ی");
            item.root = cursor.getInt(cursor.getColumnIndex("root"));
            item.nameRoot = cursor.getString(cursor.getColumnIndex("state")).replace("ي", "ی");
            items.add(item);

        }
        cursor.close();

        // Setting the adapter again makes the list redraw with the new result set.
        adapter.items = items;
        recyclerView.setAdapter(adapter);
    }




    /**
     * Only defers to the parent class's back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
