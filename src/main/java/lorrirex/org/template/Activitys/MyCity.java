/*
 * Lets the user pick a place by drilling down the "locations" table, where each row's root column
 * holds its parent's id and the top rows have root 0. levels keeps one LocationLevel per step and
 * currentLevel indexes it. loadLocations lists the children of the current level's root, and
 * selectLocation records a pick and goes one level down. When the target level is reached, or a
 * level has no children, returnResult sends the ids and names of levels 0 to 2 back and saves the
 * city in the "temp" preferences.
 */
package lorrirex.org.template.Activitys;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataItem;

import app.callbacks2.CityBackClick;
import app.callbacks2.CityChangeCallback;
import app.ui.activity.ToolbarActivity;
import app.persiancalendar.util.DatabaseHelper;
import app.widget.GridSpacingDecoration;
import app.events.ui.ItemListAdapter;

import com.yoozcar.app.R;

import java.util.ArrayList;

public class MyCity extends ToolbarActivity {

    // selection made at one level of the location hierarchy
    private class LocationLevel {
        /**
         * Parent id used in the query for this level; 0 selects the top rows.
         */
        public int root = 0;
        public String name = "";
        public int id = 0;
    }

    public RecyclerView recyclerView;
    public ItemListAdapter adapter;
    public ArrayList<DataItem> items;
    public DatabaseHelper database;
    public ArrayList<LocationLevel> levels;
    /**
     * The pick ends on reaching this level without listing it. After choosing at levels 0 and 1,
     * currentLevel is 2, so returnResult runs with level 2 still holding id 0 and name "". A value
     * of 0 turns this early stop off.
     */
    public int targetLevel = 2;
    public int currentLevel = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_recycler);
        getToolBar().setTitleBar("انتخاب استان");
        adapter = new ItemListAdapter(this);

        items = new ArrayList<>();
        database = new DatabaseHelper(this);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(false);
        GridLayoutManager lLayout = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(lLayout);

        GridSpacingDecoration decoration = new GridSpacingDecoration(1, 0, true);
        recyclerView.addItemDecoration(decoration);

        levels = new ArrayList<>();
        // Seed level with root 0, so the first query lists the top rows.
        levels.add(new LocationLevel());

        getToolBar().setClickiconAlone(new CityBackClick(this));

        adapter.selectListener = new CityChangeCallback(this);
        adapter.items = items;
        recyclerView.setAdapter(adapter);

        loadLocations();

    }

    public void loadLocations() {
        database.clearParams();
        database.addParam("@root", levels.get(currentLevel).root);
        Cursor cursor = database.query("select * from locations where root=@root");
        // The cursor is opened even when it is not read, so each early exit closes it before
        // returning.
        if (targetLevel > 0 && targetLevel == currentLevel) {
            cursor.close();
            returnResult();
            return;
        }
        // A level with no child rows ends the pick with what has been chosen so far.
        if (cursor.getCount() == 0) {
            cursor.close();
            returnResult();
            return;
        }
        updateTitle();

        // A fresh list is handed to the adapter and the adapter is set again, so the view redraws
        // with the new level.
        items = new ArrayList<>();

        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            DataItem item = new DataItem();
            item.id = cursor.getString(cursor.getColumnIndex("id"));
            item.name = cursor.getString(cursor.getColumnIndex("name"));
            item.root = cursor.getInt(cursor.getColumnIndex("root"));
            items.add(item);

        }
        cursor.close();

        adapter.items = items;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Goes up one level and runs that level's query again; deeper entries stay in levels until
        // the next selectLocation trims them.
        if (currentLevel > 0) {
            currentLevel -= 1;
            loadLocations();
        } else {
            super.onBackPressed();
        }
    }

    public void updateTitle() {
        if (currentLevel == 0) {
            getToolBar().setTitleBar("انتخاب استان");
        } else if (currentLevel == 1) {
            getToolBar().setTitleBar("انتخاب شهر(" + levels.get(0).name + ")");
        } else {
            getToolBar().setTitleBar("انتخاب منطقه");
        }
    }

    /**
     * Keeps the pick of this level and lists its children: the next level, which replaces any
     * level left by going back.
     */
    public void selectLocation(String id, String name) {
        // The id from the list item must be numeric; Integer.parseInt throws NumberFormatException
        // otherwise.
        levels.get(currentLevel).id = Integer.parseInt(id);
        levels.get(currentLevel).name = name;
        // For example, after two back presses levels may hold 3 entries with currentLevel 0, so
        // entries 2 and 1 are removed before the new level is added.
        while (levels.size() > currentLevel + 1)
            levels.remove(currentLevel + 1);
        LocationLevel next = new LocationLevel();
        next.root = levels.get(currentLevel).id;
        levels.add(next);
        currentLevel += 1;
        loadLocations();
    }

    /**
     * Reads indices 0 to 2 of levels; the "" prefix turns each int id into a string extra.
     */
    public void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("stateId", "" + levels.get(0).id);
        intent.putExtra("cityId", "" + levels.get(1).id);
        intent.putExtra("localId", "" + levels.get(2).id);
        intent.putExtra("stateName", "" + levels.get(0).name);
        intent.putExtra("cityName", "" + levels.get(1).name);
        intent.putExtra("localName", "" + levels.get(2).name);
        // The chosen city becomes the user's city, which the main screen reads on resume.
        getSharedPreferences("temp", MODE_PRIVATE).edit().putString("cityId", "" + levels.get(1).id)
                .putString("cityName", levels.get(1).name).commit();
        setResult(RESULT_OK, intent);
        finish();
    }



}
