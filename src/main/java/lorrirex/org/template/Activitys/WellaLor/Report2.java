package lorrirex.org.template.Activitys.WellaLor;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataWage;

import app.events.ui.WageAdapter;
import app.factor.Report2ResponseHandler;
import app.factor.ReportRowsType;
import app.net.upload.ApiClient;
import app.ui.activity.ToolbarActivity;

import com.google.gson.Gson;
import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * The workman's overall report: one title/amount row per figure the server sums up.
 */
public class Report2 extends ToolbarActivity {

    /**
     * The last reply of get_report2, kept by Report2ResponseHandler for refreshReport.
     */
    public String reply = "";
    public RecyclerView rowList;
    public WageAdapter adapter;
    public ApiClient request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report2);
        getToolBar().setTitleBar("گزارش کلی");

        adapter = new WageAdapter(this);
        rowList = findViewById(R.id.rv);
        rowList.setLayoutManager(new LinearLayoutManager(this));
        rowList.setAdapter(adapter);

        loadReport();
    }

    /**
     * get_report2, data "": the reply is a DataWage list (txt = title, Value = amount or count);
     * "-1" invalid user, "-2" none.
     */
    public void loadReport() {
        showLoading();
        request = new ApiClient(this);
        request.request("get_report2", "", new Report2ResponseHandler(this));
    }

    /**
     * Shows the kept reply: its rows, or the message for its code.
     */
    public static void refreshReport(Report2 report) {
        if (report.reply.equals("-1")) {
            report.showSimpleMessage("", report.getResources().getString(R.string.invalidUser));
        } else if (report.reply.length() > 5) {
            ArrayList<DataWage> rows = new Gson().fromJson(report.reply, new ReportRowsType().getType());
            report.showContent();
            report.adapter.wages = rows;
            report.adapter.notifyDataSetChanged();
        } else {
            report.showSimpleMessage("", "موردی یافت نشد");
        }
    }
}
