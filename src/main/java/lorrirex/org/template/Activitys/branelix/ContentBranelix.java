/*
 * Shows a list of vehicle violations passed in by the caller. onCreate reads a JSON list from the
 * "data" extra, converts it with Gson into DataBranelix items, and hands them to a
 * ViolationAdapter on the RecyclerView. The PermissionRequester is created in onCreate before
 * anything can ask for a permission. Results of the CALL_PHONE request are routed back to it, so
 * the callback it stores can run.
 */
package lorrirex.org.template.Activitys.branelix;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataBranelix;

import app.events.ui.ViolationAdapter;
import app.ui.activity.ToolbarActivity;
import app.branelix.handlers.DialIntentCallback;
import app.branelix.handlers.DialPermissionDialogCallback;
import app.branelix.handlers.BranelixListTypeToken;
import app.widget.PermissionRequester;

import com.yoozcar.app.R;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ContentBranelix extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_branelix);

        permissionHelper = new PermissionRequester();
        getToolBar().setTitleBar("جزئیات تخلفات خودرو");

        recyclerView = findViewById(R.id.rv);


        // The caller is expected to put the violation list as a JSON string under the "data"
        // extra.
        String data = getIntent().getExtras().getString("data");

        // Any failure in parsing or display is swallowed and leaves the list with no adapter. A
        // malformed JSON string does this, and so does an empty list, because showDataInTable
        // reads dataList.get(0) first.
        try {
            dataList = new Gson().fromJson(data, new BranelixListTypeToken(this).getType());
            showDataInTable();
        } catch (Exception ignored) {
        }


    }
    public ArrayList<DataBranelix> dataList;
    public RecyclerView recyclerView;
    public Intent dialIntent;
    public PermissionRequester permissionHelper;
    /**
     * The adapter gets the parsed list as its field and is attached to a vertical, non-reversed
     * LinearLayoutManager. Its paymentBinder is set only after setAdapter, so it is in place by
     * the time a user can touch a row.
     */
    public final void showDataInTable() {
        Log.i(App.logTag, "sendToDataTable: " + dataList.get(0).BilIndex);
        ViolationAdapter adapter1 = new ViolationAdapter(this);
        adapter1.listData_branelix = dataList;
        adapter1.notifyDataSetChanged();

        LinearLayoutManager layoutMAnager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutMAnager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter1);
        adapter1.paymentBinder = new DialIntentCallback(this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets the same result arguments so it can run the callback it was given in
        // requestPermissions.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void requestDialPermission() {
        // Request code 123 ties the answer back to this request. DialPermissionDialogCallback
        // receives this activity and is run by permissionHelper once onRequestPermissionsResult
        // forwards the outcome.
        permissionHelper.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123, new DialPermissionDialogCallback(this));
    }
}
