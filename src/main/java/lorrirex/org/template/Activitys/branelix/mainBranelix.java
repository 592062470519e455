/*
 * Screen where the user enters a hashtraghami value and the text of a captcha image, then queries
 * a remote page for violations. loadCaptcha makes a new captchaId and loads the matching image.
 * Both request paths send that id together with the typed text, so a captcha must be loaded before
 * submitting. The refresh, confirm and barcode buttons delegate to handler classes that receive
 * this activity. The HTML that comes back is turned by parseResponse into DataBranelix rows
 * collected in results. The fields web and dialogHelper are shared by both request methods.
 */
package lorrirex.org.template.Activitys.branelix;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataBranelix;

import app.ui.activity.ToolbarActivity;
import app.branelix.handlers.BranelixBarcodeCallback;
import app.branelix.handlers.BranelixDataResponseHandler;
import app.branelix.handlers.BranelixRefreshClick;
import app.branelix.handlers.BranelixProcessClick;
import app.branelix.handlers.BranelixResponseHandler;
import app.branelix.handlers.BranelixBarcodeClick;
import app.widget.PermissionRequester;
import app.ui.dialog.DialogHelper;
import app.net.upload.ApiClient;

import com.yoozcar.app.R;

import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class mainBranelix extends ToolbarActivity {

    public cv_edittext etHashtraghami;
    public cv_edittext etCapcha;
    public String captchaId = "";
    public ApiClient web;
    public PermissionRequester permissionHelper;
    public ArrayList<DataBranelix> results = new ArrayList<>();

    public DialogHelper dialogHelper;

    public static void startProcess(mainBranelix activity) {
        // Nothing is sent unless both fields pass their own validation; the captcha field is
        // checked first.
        if (activity.etCapcha.validate() && activity.etHashtraghami.validate()) {

            // Every user value passes through encodeQueryValue, so spaces or '&' in the input
            // cannot break the query. For example, "12 ab" is sent as "12+ab". The cptchid value
            // pairs the typed text with the captcha image that was shown.
            String url = " " + App.rahvarUrl + "/index.jsp?pageid=2371666&p=1" + "?a=1&aform=add&capcha=" + encodeQueryValue(activity.etCapcha.getValue()) + "&cptchid=" + encodeQueryValue(activity.captchaId) + "&duration=15&hashtraghami=" + encodeQueryValue(activity.etHashtraghami.getValue()) + "&rc=6JZXXT3DJ94356CC&refno=&submit=submit" + "&cr=";

            activity.web = new ApiClient(activity, url);
            activity.dialogHelper.showLoading(activity.web);
            activity.web.setUseGet(true);
            activity.web.acceptHtml = true;
            activity.web.callback = new BranelixResponseHandler(activity);
            // The request is configured for GET, HTML and the handler first, and only then
            // executed, so the response always reaches BranelixResponseHandler.
            activity.web.task.execute();
        }
    }

    public static void refreshCaptcha(mainBranelix activity) {
        activity.loadCaptcha();
    }

    /**
     * String.valueOf turns a null input into the text "null" instead of throwing. UTF-8 is always
     * available on Java, so the checked exception is only rethrown as IllegalStateException.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }


    public View btnConfirm;
    public View btnQr;
    public View btnRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_branelix);

        permissionHelper = new PermissionRequester();


        etCapcha = findViewById(R.id.etCapcha);
        etHashtraghami = findViewById(R.id.etHashtraghami);


        ImageView img = findViewById(R.id.img);
        btnConfirm = findViewById(R.id.btnConfirm);
        btnQr = findViewById(R.id.btnBarCode);
        btnRefresh = findViewById(R.id.btnRefresh);

        etHashtraghami.loadHistoryByTag();

        getToolBar().setTitleBar("خلافی خودرو");
        btnRefresh.findViewById(R.id.btnRefresh).setOnClickListener(new BranelixRefreshClick(this));

        btnConfirm.setOnClickListener(new BranelixProcessClick(this));
        btnQr.setOnClickListener(new BranelixBarcodeClick(this));


        // Called last because loadCaptcha clears etCapcha, which must already be found by then.
        loadCaptcha();

    }
/**
 * Unlike startProcess, this sends the barcode, captcha text and captchaId as request parameters
 * rather than in the URL. The reply goes to BranelixDataResponseHandler.
 */
public void loadData(){
    web = new ApiClient(this, App.rahvarUrl + "/index.jsp?" + "siteid=1&fkeyid=&siteid=1" + "&pageid=2542");

    dialogHelper.showLoading(web);

    web.acceptHtml = true;
    web.addParam("ContentType", "application/x-www-form-urlencoded");
    web.addParam("BAR_KD", etHashtraghami.getValue());
    web.addParam("capcha", etCapcha.getValue());
    web.addParam("cptchid", captchaId);
    web.callback = new BranelixDataResponseHandler(this);
    web.task.execute();
}

// Strips the markup left in a table cell after splitting the page HTML
public final String cleanHtml(String s){
          // The replacements run in order, and that order matters. The "</" removal in the third
          // chain happens before the hidden-div patterns are matched. For example, "<div id="p1"
          // style="display: none"> 24</div>" has already become "... 24div>" when its pattern is
          // tried.
          s = s
                .replace("data-value=\"78025368997\" class=\"footable-visible\">", "")
                .replace("</td>", "");
        s = s
                .replace("data-value=\"78025368997\" class=\"footable-visible footable-last-column\">", "")
                .replace("</td>", "");
        s = s
                .replace("</tr>", "")
                .replace("</", "")
                .replace("data-value=\"78025368997\">", "")
                .replace("<div id=\"p1\" style=\"display: none\"> 24div>", "")
                .replace("<div id=\"p2\" style=\"display: none\">  116\u063398div>", "")
                .replace("<div id=\"warning_price\" style=\"display: none\">100000div>", "")
                .trim();

        return s;
}
    /**
     * Takes the text after the first "tbody>" and splits it on "<tr>". Each row is then split on
     * "<td", where piece 0 is the text before the first cell and piece 1 is the first cell.
     * Neither is used, so cells 2 to 13 fill the fields. A row with fewer pieces throws, and the
     * catch ends parsing. Rows added before that point stay in results, which is never cleared
     * here, so repeated calls append.
     */
    public void parseResponse(String response) {
        try {
            // Rows of the result table; the chunk before the first row is skipped
            String[] rows = response.split("tbody" + ">")[1].split("<" + "tr>");

            for (int i = 1; i < rows.length; i++) {
                String[] line = rows[i].split("<" + "td");

                DataBranelix data = new DataBranelix();

                data.title = cleanHtml(line[2]);
                data.type = cleanHtml(line[3]);
                data.codeWrong = cleanHtml(line[4]);
                data.price = cleanHtml(line[5]);
                data.location = cleanHtml(line[6]);
                data.city = cleanHtml(line[7]);
                data.date = cleanHtml(line[8]);
                data.series = cleanHtml(line[9]);
                data.barcode = cleanHtml(line[10]);
                data.No = cleanHtml(line[11]);
                data.payIndex = cleanHtml(line[12]);
                data.BilIndex = cleanHtml(line[13]);

                // Keeps only the text before the first "<div" in the cell. If no "<div" is
                // present, indexOf gives -1, substring throws, and the outer catch stops the loop.
                data.BilIndex = cleanHtml(line[13]).replace(data.BilIndex.substring(data.BilIndex.indexOf("<" + "div"), data.BilIndex.length()), "").trim();

                Log.i(App.logTag, "getData:>>>>-->>> " + cleanHtml(line[13]));
                results.add(data);
            }
        } catch (Exception ex) {
            Log.i(App.logTag, "getData: err: " + ex.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void startBarcodeScan() {
        // Request code 123 matches the dial request in ContentBranelix. BranelixBarcodeCallback
        // runs once onRequestPermissionsResult forwards the CAMERA result to the helper.
        permissionHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123, new BranelixBarcodeCallback(this));

    }

    public final void loadCaptcha() {
        etCapcha.setText("");
        // The current-time suffix gives each load a distinct id. That id is sent as stsp for the
        // image and later as cptchid with the typed answer.
        captchaId = "3623AE540BC2D5FE1452CC2D4A50638B.d" + System.currentTimeMillis();

        // The random and launchTime parameters make each URL differ, so Glide's URL-keyed cache
        // does not return an earlier image.
        String url = App.rahvarUrl + "/includes/captcha.jpg?stsp="+captchaId+"&key=YOUR_CAPTCHA_KEY&rand="+Math.random()+"&xcxc="+App.launchTime;


        Log.i("strstr", url);
        Glide.with(this).load(url).into(((ImageView) findViewById(R.id.img)));
    }}
