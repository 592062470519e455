package lorrirex.org.template.Activitys.Questions;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.CategorysPercent;
import lorrirex.org.template.datas.DataItem;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.callback.CategoryCallback;
import app.persiancalendar.util.DatabaseHelper;
import app.ui.activity.ToolbarActivity;
import app.ui.dialog.DialogHelper;
import app.ui.questions.CheckAdapter;
import app.ui.questions.ExpertSelectHandler;
import app.ui.questions.ItemAdapter;
import app.ui.questions.ModeToggleListener;
import app.ui.questions.ShowPercentClickListener;
import app.widget.GridSpacingDecoration;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * Troubleshooting from the local database, no server: the user picks the signs the car shows
 * (prob_action). One sign: its faults (prob_actionTitle → titleProblems) either share one workman
 * kind, which is then picked, or their answers are shown. Several ticked signs: each kind's share
 * of the signs is shown, and a tap on a kind picks it. A pick goes to categoryCallback.
 */
public class AllQuestions extends ToolbarActivity {

    // Set by the opener (GetCategory) right after startActivity.
    public static CategoryCallback categoryCallback;

    public DatabaseHelper dbHelper;
    public DialogHelper dialogHelper;
    public RecyclerView recyclerView;
    public ItemAdapter itemAdapter;
    public CheckAdapter checkAdapter;
    public TextView btnMode;
    public View btnResult;
    public boolean multiSelect = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_questions);
        getToolBar().setTitleBar("عیب یابی خودرو");

        dbHelper = new DatabaseHelper(this);
        dialogHelper = new DialogHelper(this);

        ArrayList<DataItem> signs = loadSigns();
        itemAdapter = new ItemAdapter(this, signs);
        itemAdapter.listener = new ExpertSelectHandler(this);
        checkAdapter = new CheckAdapter(signs);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, 0, true));

        btnMode = findViewById(R.id.btnMode);
        btnResult = findViewById(R.id.btnResult);
        btnMode.setOnClickListener(new ModeToggleListener(this));
        btnResult.setOnClickListener(new ShowPercentClickListener(this, checkAdapter));

        showMode();
    }

    public ArrayList<DataItem> loadSigns() {
        ArrayList<DataItem> items = new ArrayList<>();
        dbHelper.clearParams();
        Cursor cursor = dbHelper.query("select id, txt from prob_action order by id");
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

    public void toggleMode() {
        multiSelect = !multiSelect;
        showMode();
    }

    // One sign is picked with a tap (ItemAdapter); several are ticked (CheckAdapter) and then
    // weighed with btnResult.
    public void showMode() {
        recyclerView.setAdapter(multiSelect ? checkAdapter : itemAdapter);
        btnResult.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        btnMode.setText(multiSelect ? "انتخاب یک نشانه" : "انتخاب چند نشانه");
    }

    /**
     * The sign's faults belong to several workman kinds, so what to do about each is shown.
     */
    public void showAnswer(String id, String name) {
        dbHelper.clearParams();
        dbHelper.addParam("@id", id);
        Cursor cursor = dbHelper.query("SELECT [titleProblems].[txt] AS title, [titleProblems].[answer] AS answer, [tbl_Expert].[txt] AS expert\n" +
                "FROM [prob_actionTitle]\n" +
                "  INNER JOIN [titleProblems] ON [titleProblems].[id] = [prob_actionTitle].[title_id]\n" +
                "  INNER JOIN [tbl_Expert] ON [tbl_Expert].[id] = [titleProblems].[cat]\n" +
                "where [prob_actionTitle].action_id == @id");
        dbHelper.clearParams();
        String answer = "";
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            answer = answer + "• " + cursor.getString(cursor.getColumnIndex("title"))
                    + " (" + cursor.getString(cursor.getColumnIndex("expert")) + "): "
                    + cursor.getString(cursor.getColumnIndex("answer")) + "\n";
        }
        cursor.close();
        dialogHelper.showMessage(name, answer.trim(), null, SweeftLoading.SUCCESS_TYPE);
    }

    /**
     * The problem is the workman kind id (tbl_Expert) named name: the pick goes back to the opener,
     * which then closes too.
     */
    public void showCategory(String id, String name) {
        if (categoryCallback != null) categoryCallback.select(id, name);
        finish();
    }

    /**
     * For the ticked signs ids ("5,12"), each workman kind with the share of those signs that point
     * to it, highest first.
     */
    public ArrayList<CategorysPercent> getCategoryPercents(String ids) {
        ArrayList<CategorysPercent> percents = new ArrayList<>();
        int count = ids.length() == 0 ? 0 : ids.split(",").length;
        dbHelper.clearParams();
        dbHelper.addParam("@ids", ids);
        Cursor cursor = dbHelper.query("SELECT [titleProblems].[cat] AS cat, [tbl_Expert].[txt] AS txt, COUNT(DISTINCT [prob_actionTitle].[action_id]) AS n\n" +
                "FROM [prob_actionTitle]\n" +
                "  INNER JOIN [titleProblems] ON [titleProblems].[id] = [prob_actionTitle].[title_id]\n" +
                "  INNER JOIN [tbl_Expert] ON [tbl_Expert].[id] = [titleProblems].[cat]\n" +
                "where instr(',' || @ids || ',', ',' || [prob_actionTitle].[action_id] || ',') > 0\n" +
                "GROUP BY [titleProblems].[cat], [tbl_Expert].[txt]\n" +
                "ORDER BY n DESC, cat");
        dbHelper.clearParams();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            CategorysPercent percent = new CategorysPercent();
            percent.cat = cursor.getInt(cursor.getColumnIndex("cat"));
            percent.text = cursor.getString(cursor.getColumnIndex("txt"));
            percent.percent = cursor.getInt(cursor.getColumnIndex("n")) * 100 / count;
            percents.add(percent);
        }
        cursor.close();
        return percents;
    }
}
