package lorrirex.org.template.Activitys;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataItem;

import app.callbacks2.CategorySelectListener;
import app.events.ui.ItemListAdapter;
import app.persiancalendar.util.DatabaseHelper;
import app.ui.activity.ToolbarActivity;
import app.widget.GridSpacingDecoration;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * Picker of the workman kinds (tbl_Expert). The pick goes to the static listener and back as the
 * activity result (title, id); the first row, id "-1", opens the troubleshooting questions for a
 * user who does not know which workman the car needs.
 */
public class GetCategory extends ToolbarActivity {

    public interface OnCategorySelectedListener {
        void onCategorySelected(String id, String title, int index);
    }

    // Set by the opener right after startActivity; replaced on every open.
    public static OnCategorySelectedListener listener;

    public RecyclerView recyclerView;
    public ItemListAdapter adapter;
    public DatabaseHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_category);
        getToolBar().setTitleBar("انتخاب نوع استادکار");

        dbHelper = new DatabaseHelper(this);
        adapter = new ItemListAdapter(this);
        adapter.selectListener = new CategorySelectListener(this);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, 0, true));

        adapter.items = loadCategories();
        recyclerView.setAdapter(adapter);
    }

    public ArrayList<DataItem> loadCategories() {
        ArrayList<DataItem> items = new ArrayList<>();

        DataItem questions = new DataItem();
        questions.id = "-1";
        questions.name = "نمی دانم مشکل خودرو از کجاست";
        questions.nameRoot = "با انتخاب نشانه ها، استادکار مناسب را پیدا کنید";
        items.add(questions);

        dbHelper.clearParams();
        Cursor cursor = dbHelper.query("select id, txt from tbl_Expert order by id");
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            DataItem item = new DataItem();
            item.id = cursor.getString(cursor.getColumnIndex("id"));
            item.name = cursor.getString(cursor.getColumnIndex("txt"));
            items.add(item);
        }
        cursor.close();
        return items;
    }
}
