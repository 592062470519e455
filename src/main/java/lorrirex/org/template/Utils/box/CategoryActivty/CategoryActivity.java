/*
 * Lists one level of a category tree kept in a database table, where each row has an id, a parent
 * id in the root column and a title. Table and column names, an extra filter and a count
 * expression come from intent extras, with defaults. onCreate reads these and picks the starting
 * parent, then refreshAdapter and loadItems fill items for the ListView. onBackPressed moves
 * parentId up one level, and buildPath walks ancestors to build a dash-joined trail. Every query
 * shares dbHelper's parameter list, so each one clears it before adding its own.
 */
package lorrirex.org.template.Utils.box.CategoryActivty;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import core.app.template.utils.box.category.CategoryAdapter;
import core.app.template.utils.box.category.CategoryItem;
import core.app.template.utils.box.category.CategoryItemClickListener;
import core.app.template.utils.box.category.SearchTextWatcher;
import app.persiancalendar.util.DatabaseHelper;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class CategoryActivity extends Activity {
    /**
     * Id whose children are listed; "0" marks the top level and is also forced during a search.
     */
    public String parentId = "0";
    public String rootColumn = "root";
    public String titleColumn = "name";
    public String idColumn = "id";
    /**
     * Kept wrapped in square brackets so the name can be put into SQL as is.
     */
    public String tableName = "[group]";
    public String whereClause = "";
    /**
     * SQL expression for each row's [count]; if left empty, loadItems fills in a child count.
     */
    public String countExpression = "";
    public String headerText = "";
    /**
     * "1" adds a synthetic first entry with id 0 whenever the top level is shown.
     */
    public String firstItemEnabled = "0";

    public CategoryAdapter adapter;
    public ArrayList<CategoryItem> items;
    public DatabaseHelper dbHelper;
    public ListView listView;
    public TextView titleView;
    public EditText searchBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utils__categoryactivity____category_activity);
        items = new ArrayList<CategoryItem>();
        dbHelper = new DatabaseHelper(this);
        listView = findViewById(R.id.listView1);
        searchBox = findViewById(R.id.et_search);
        dbHelper.ensureDatabase();
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/fa.ttf");
        searchBox.setTypeface(typeFace);
        titleView = findViewById(R.id.title);
        // Each extra is read inside its own try, so a missing extras bundle or key falls back to
        // the default instead of aborting creation.
        try {
            rootColumn = getIntent().getExtras().getString("name_root");
            if (rootColumn == null) rootColumn = "root";
        } catch (Exception ex) {
            rootColumn = "root";
        }
        try {
            firstItemEnabled = getIntent().getExtras().getString("isFisrtItem");
            if (firstItemEnabled == null) firstItemEnabled = "0";
        } catch (Exception ex) {
            firstItemEnabled = "0";
        }
        try {
            tableName = getIntent().getExtras().getString("name_table");
            // A given table name is bracketed too, so "city" becomes "[city]".
            tableName = tableName == null ? "[group]" : "[" + tableName + "]";
        } catch (Exception ex) {
            tableName = "[group]";
        }
        try {
            idColumn = getIntent().getExtras().getString("name_id");
            if (idColumn == null) idColumn = "id";
        } catch (Exception ex) {
            idColumn = "id";
        }
        try {
            titleColumn = getIntent().getExtras().getString("name_title");
            if (titleColumn == null) titleColumn = "name";
        } catch (Exception ex) {
            titleColumn = "name";
        }
        try {
            countExpression = getIntent().getExtras().getString("where_count");
            if (countExpression == null) countExpression = "";
        } catch (Exception ex) {
            countExpression = "";
        }
        try {
            whereClause = getIntent().getExtras().getString("name_where");
            if (whereClause == null) whereClause = "";
        } catch (Exception ex) {
            whereClause = "";
        }
        try {
            parentId = getIntent().getExtras().getString("id");
            if (parentId == null) {
                parentId = "0";
            } else {
// start from the parent of the given id
                if (!parentId.equals("0")) {
                    // Uses rootColumn, tableName and idColumn read above; any failure in the
                    // lookup drops back to the top level "0".
                    String sql = "select " + rootColumn + " from " + tableName + " where " + idColumn + "=@id";
                    dbHelper.clearParams();
                    dbHelper.addParam("@id", parentId);
                    parentId = dbHelper.queryString(sql);
                    dbHelper.clearParams();
                }
            }
        } catch (Exception ex) {
            parentId = "0";
        }
        try {
            headerText = getIntent().getExtras().getString("header");
            if (headerText == null) headerText = "";
        } catch (Exception ex) {
            try {
                headerText = "";
            } catch (Exception ex1) {
            }
        }
        titleView.setText(headerText);
        // The list is built only after every extra has been read, since loadItems uses all of
        // them.
        refreshAdapter();
        listView.setOnItemClickListener(new CategoryItemClickListener(this)
        );
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Recursively appends each title plus a dash to path, from catId up through its ancestors, and
     * stops at the first id with no row; e.g. 5 "B" under 2 "A" under 0 gives "B-A-". It never
     * resets path.
     */
    public final void appendAncestors(int catId) {
        dbHelper.clearParams();
        dbHelper.addParam("@id", catId);
        Cursor c = dbHelper.query(
                "select " + rootColumn + " as 'root'," + titleColumn + " as 'name' from " + tableName + " where " + idColumn + "=@id");
        dbHelper.clearParams();
        if (c.getCount() == 0) {
            c.close();
            return;
        }
        c.moveToFirst();
        path = path + c.getString(c.getColumnIndex("name")).trim() + "-";
        int root = c.getInt(c.getColumnIndex("root"));
        appendAncestors(root);
        c.close();
    }

    public String path = "";

    /**
     * Reverses the child-first trail: "B-A-" splits into B and A, is rejoined as "A-B-" and loses
     * its last dash to give "A-B"; with no row for catId the result is "". path keeps the result,
     * and a later call appends onto it.
     */
    public static String buildPath(CategoryActivity categoryActivity, int catId) {
        categoryActivity.appendAncestors(catId);
        String[] spl = categoryActivity.path.split("-");
        categoryActivity.path = "";
        for (int i = spl.length - 1; i >= 0; i--)
            categoryActivity.path = categoryActivity.path + spl[i] + "-";
        categoryActivity.path = categoryActivity.path.substring(0, categoryActivity.path.length() - 1);
        return categoryActivity.path;
    }

    @Override
    public void onBackPressed() {
// go to the parent when back button is pressed
        dbHelper.clearParams();
        // Replaces parentId with its own parent's id. An empty result closes the activity;
        // otherwise the header shows the new parent's title, or headerText at "0", and the list
        // reloads.
        dbHelper.addParam("@id", parentId);
        parentId = dbHelper.queryString("select " + rootColumn + " from " + tableName + "  where " + idColumn + "=@id");
        dbHelper.clearParams();
        if (parentId.equals("")) {
            CategoryActivity.this.finish();
            dbHelper.clearParams();
        } else {
            if (!parentId.equals("0")) {
                dbHelper.addParam("@id", parentId);
                String parent = dbHelper.queryString("select " + titleColumn + " from " + tableName + "  where " + idColumn + "=@id");
                titleView.setText("زیر مجموعه " + parent);
                dbHelper.clearParams();
            } else titleView.setText(headerText);
            refreshAdapter();
        }
    }

    /**
     * With an empty query, lists rows whose root is parentId. Any other text searches titles
     * across the whole table, limited to rows whose [count] is 0, which with the default
     * expression means rows with no children.
     */
    public final void loadItems(String query) {
        items.clear();
        dbHelper.clearParams();
        String sqlQuery = tableName + "." + rootColumn + "=@root_";
        if (query.length() > 0) {
            parentId = "0";
            sqlQuery = "[count]=0";
        } else {
            dbHelper.addParam("@root_", parentId);
        }
        String whereSql = whereClause;
        if (whereClause.length() > 0) {
            whereSql = " and " + whereClause + " ";
        }
        // Set once and kept: the default counts the rows whose root equals this row's id through a
        // grouped left join, and gives 0 where none match.
        if (countExpression.length() == 0)
            countExpression = "CASE WHEN Tempname_table.Count_ IS NULL THEN 0 ELSE Tempname_table.Count_ END ";
        // Single quotes in the search text are doubled so it stays inside the LIKE literal; title
        // is the trimmed alias used for both filtering and ordering.
        String sql = "SELECT trim(" + tableName + "." + titleColumn + ") as 'title', " +
                tableName + "." + rootColumn + " as 'root', " +
                tableName + "." + idColumn + " as 'id', " + countExpression + " AS [count] "

                + " FROM " + tableName + " LEFT OUTER JOIN (SELECT        COUNT(" + rootColumn + ") AS Count_, " + rootColumn + " FROM            " + tableName + " "
                + " GROUP BY " + rootColumn + ") Tempname_table ON " + tableName + "." + idColumn + " = Tempname_table." + rootColumn
                + " WHERE (title LIKE  '%" + query.replace("'", "''") + "%')"
                + " and " + sqlQuery
                + whereSql
                + "  order by title";
        // The synthetic entry goes before the query rows, and also appears during a search,
        // because parentId was reset to "0".
        if (parentId.equals("0") && firstItemEnabled.equals("1")) {
            CategoryItem item = new CategoryItem();
            item.id = 0;
            item.title = "همه آگهی ها";
            item.count = 0;
            items.add(item);
        }
        Cursor c = dbHelper.query(sql);
        dbHelper.clearParams();
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            CategoryItem item = new CategoryItem();
            item.count = c.getInt(c.getColumnIndex("count"));

            int root = c.getInt(c.getColumnIndex("root"));
            item.id = c.getInt(c.getColumnIndex("id"));
            item.title = c.getString(c.getColumnIndex("title"));
            items.add(item);
        }
        c.close();
    }

    /**
     * A new adapter gets the items list, which loadItems refills before the adapter is attached to
     * the ListView.
     */
    public void refreshAdapter() {
        adapter = new CategoryAdapter(this,
                items);
        loadItems("");
        listView.setAdapter(adapter);
    }
}
