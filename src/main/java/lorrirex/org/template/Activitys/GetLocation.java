package lorrirex.org.template.Activitys;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataItem;

import app.callbacks2.LocationResultListener;
import app.events.ui.ItemListAdapter;
import app.persiancalendar.util.DatabaseHelper;
import app.ui.activity.ToolbarActivity;
import app.widget.GridSpacingDecoration;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * Area picker: lists the areas (locations rows) under the city given as extra "id". The pick goes
 * to the static listener (see LocationResultListener) and back as the result extras title and id.
 */
public class GetLocation extends ToolbarActivity {

    /**
     * Set by the opener right before it starts this screen; LocationResultListener casts it to
     * the opener's own callback.
     */
    public static LocationCallback listener;

    public RecyclerView recyclerView;
    public ItemListAdapter adapter;
    public DatabaseHelper database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_recycler);
        getToolBar().setTitleBar("انتخاب منطقه");

        database = new DatabaseHelper(this);
        adapter = new ItemListAdapter(this);
        adapter.selectListener = new LocationResultListener(this);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, 0, true));

        loadLocations(getIntent().getExtras().getString("id"));
    }

    public void loadLocations(String cityId) {
        database.clearParams();
        database.addParam("@root", cityId);
        Cursor cursor = database.query("select id,name,root from locations where root=@root order by name");

        ArrayList<DataItem> items = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            DataItem item = new DataItem();
            item.id = cursor.getString(cursor.getColumnIndex("id"));
            item.name = cursor.getString(cursor.getColumnIndex("name"));
            item.root = cursor.getInt(cursor.getColumnIndex("root"));
            items.add(item);
        }
        adapter.items = items;
        recyclerView.setAdapter(adapter);
    }

    /**
     * The type of the static listener; each opener implements it with its own callback class.
     */
    public interface LocationCallback {
    }
}
