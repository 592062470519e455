package lorrirex.org.template.Activitys.WellaLor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.datas.DataWage;

import app.events.ui.WageAdapter;
import app.factor.ReportDecrementClickListener;
import app.factor.ReportIncrementClickListener;
import app.factor.ReportNextPageClickListener;
import app.factor.ReportPreviousPageClickListener;
import app.factor.ReportResponseHandler;
import app.net.upload.ApiClient;
import app.ui.activity.ToolbarActivity;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import java.util.ArrayList;

/**
 * The workman's report month by month: the arrows step the month (counter) and the page of its
 * rows.
 */
public class Report extends ToolbarActivity {

    /**
     * Months from the current one: 0 this month, -1 the month before.
     */
    public int counter = 0;
    /**
     * The last step of counter: 1 forward, 2 back, 0 none yet.
     */
    public int changeType = 0;
    public int page = 0;
    public TextView counterText;
    public TextView pageText;
    public RecyclerView rowList;
    public WageAdapter adapter;
    public ApiClient request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        getToolBar().setTitleBar("گزارش ماهانه");

        counterText = findViewById(R.id.txtCounter);
        pageText = findViewById(R.id.txtPage);

        adapter = new WageAdapter(this);
        rowList = findViewById(R.id.rv);
        rowList.setLayoutManager(new LinearLayoutManager(this));
        rowList.setAdapter(adapter);

        findViewById(R.id.btnNextMonth).setOnClickListener(new ReportIncrementClickListener(this));
        findViewById(R.id.btnPreviousMonth).setOnClickListener(new ReportDecrementClickListener(this));
        findViewById(R.id.btnNextPage).setOnClickListener(new ReportNextPageClickListener(this));
        findViewById(R.id.btnPreviousPage).setOnClickListener(new ReportPreviousPageClickListener(this));

        loadReport();
    }

    /**
     * Another month starts again from its first page.
     */
    public void loadReport() {
        page = 0;
        loadPage();
    }

    /**
     * get_report, data JSON {"counter":..,"changeType":..,"page":..}: the reply is a DataWage list
     * (txt = title, Value = amount or count) for that month and page; "-1" invalid user, "-2" none.
     */
    public void loadPage() {
        counterText.setText(counter == 0 ? "ماه جاری" : TextFormatter.localizeDigits(Math.abs(counter) + "") + (counter < 0 ? " ماه قبل" : " ماه بعد"));
        pageText.setText("صفحه " + TextFormatter.localizeDigits((page + 1) + ""));
        showLoading();
        request = new ApiClient(this);
        request.request("get_report", "{\"counter\":" + counter + ",\"changeType\":" + changeType + ",\"page\":" + page + "}", new ReportResponseHandler(this));
    }

    public void showRows(ArrayList<DataWage> rows) {
        showContent();
        adapter.wages = rows;
        adapter.notifyDataSetChanged();
    }
}
