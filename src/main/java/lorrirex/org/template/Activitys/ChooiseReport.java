/*
 * Selection screen that hosts an EventGroupFragment in a toolbar layout. onCreate stores itself in
 * the static activity field and hides the loading view. It then gives the fragment the "type"
 * extra, the "isMe" owner filter and a ReportCallback wrapping this activity before committing the
 * fragment. The nested ReportCallback interface carries the fields of one selected report, and the
 * static listener field is not set here.
 */
package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ui.activity.ToolbarActivity;
import app.list.EventGroupFragment;

import com.yoozcar.app.R;
import androidx.fragment.app.FragmentTransaction;

public class ChooiseReport extends ToolbarActivity {
    public static ReportCallback listener;
    public static Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_fragment);

        activity = this;

        findViewById(R.id.loading_view).setVisibility(View.GONE);

        try {
            this.getToolBar().setTitleBar(getIntent().getExtras().getString("title"));
        } catch (Exception ignore) {
            this.getToolBar().setTitleBar("انتخاب کنید");
        }


        try {
            ownerFilter = getIntent().getExtras().getString("isMe");
        } catch (Exception e) {
            ownerFilter = "";
        }


        EventGroupFragment fragment = new EventGroupFragment();

        fragment.flipped = true;

        // Unlike the guarded lookups above, this read requires the intent to carry extras.
        fragment.initialStatus = getIntent().getExtras().getString("type");
        fragment.isMe = ownerFilter;
        // This is the app.callbacks2 class, not the nested interface with the same simple name,
        // which is why the full name is written.
        fragment.resultListener = new app.callbacks2.ReportCallback(this);


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.frameLayout, fragment, EventGroupFragment.class.getSimpleName() + "FDd");

        transaction.commit();
    }

    public String ownerFilter = "";

    public interface ReportCallback {
        void onReportSelected(int type, String title, int state, int pay, int id, String date, String endDate, long userId);
    }
}
