package lorrirex.org.template.Activitys.AlmeRel;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.almerel.AlmeRelConfirmClickListener;
import app.almerel.AlmeRelBarcodeSuccessListener;
import app.almerel.AlmeRelPointsResponseHandler;
import app.almerel.AlmeRelRefreshClickListener;
import app.almerel.AlmeRelBarcodeClickListener;
import app.almerel.AlmeRelResponseHandler;
import app.almerel.DialogCancelClickListener;
import app.net.upload.ApiClient;
import app.ui.activity.ToolbarActivity;
import app.ui.dialog.DialogHelper;
import app.widget.PermissionRequester;

import com.bumptech.glide.Glide;
import com.yoozcar.app.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Negative-points inquiry on the traffic-police site, the same two steps as mainBranelix: a GET
 * that checks the captcha (AlmeRelResponseHandler), then a POST of BAR_KD, capcha and cptchid to
 * the negative-points page (AlmeRelPointsResponseHandler), whose result table handleResponse reads.
 */
public class mainAlmeRel extends ToolbarActivity {

    public cv_edittext barcodeText;
    public cv_edittext etCapcha;
    public String captchaId = "";
    public ApiClient web;
    public PermissionRequester permissionHelper;
    public DialogHelper dialogHelper;
    // One line per row of the result table, its cells joined with " : ".
    public ArrayList<String> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_alme_rel);

        permissionHelper = new PermissionRequester();

        barcodeText = findViewById(R.id.etBarcode);
        etCapcha = findViewById(R.id.etCapcha);

        barcodeText.loadHistoryByTag();
        getToolBar().setTitleBar("نمره منفی گواهینامه");

        findViewById(R.id.btnConfirm).setOnClickListener(new AlmeRelConfirmClickListener(this));
        findViewById(R.id.btnRefresh).setOnClickListener(new AlmeRelRefreshClickListener(this));
        findViewById(R.id.btnBarCode).setOnClickListener(new AlmeRelBarcodeClickListener(this));

        loadCaptcha();
    }

    /**
     * First step: the site checks the captcha; a reply with neither known text goes on to fetchData.
     */
    public static void loadData(mainAlmeRel activity) {
        if (activity.etCapcha.validate() && activity.barcodeText.validate()) {
            String url = App.rahvarUrl + "/index.jsp?pageid=2371666&p=1" + "&a=1&aform=add&capcha=" + encodeQueryValue(activity.etCapcha.getValue()) + "&cptchid=" + encodeQueryValue(activity.captchaId) + "&duration=15&hashtraghami=" + encodeQueryValue(activity.barcodeText.getValue()) + "&submit=submit";

            activity.web = new ApiClient(activity, url);
            activity.dialogHelper.showLoading(activity.web);
            activity.web.setUseGet(true);
            activity.web.acceptHtml = true;
            activity.web.callback = new AlmeRelResponseHandler(activity);
            activity.web.task.execute();
        }
    }

    // A captcha is good for one try, so every failed step shows a new one.
    public static void refreshCaptcha(mainAlmeRel activity) {
        activity.loadCaptcha();
    }

    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Second step: the negative-points page (pageid 2543) for the barcode.
     */
    public void fetchData() {
        web = new ApiClient(this, App.rahvarUrl + "/index.jsp?siteid=1&fkeyid=&siteid=1&pageid=2543");
        dialogHelper.showLoading(web);
        web.acceptHtml = true;
        web.addParam("BAR_KD", barcodeText.getValue());
        web.addParam("capcha", etCapcha.getValue());
        web.addParam("cptchid", captchaId);
        web.callback = new AlmeRelPointsResponseHandler(this);
        web.task.execute();
    }

    /**
     * Reads the rows of the result table (the part inside "<tbody>", rows split on "<tr>", cells on
     * "<td") and shows them; a page without rows means no negative points are recorded.
     */
    public void handleResponse(String response) {
        data = new ArrayList<>();
        try {
            String[] rows = response.split("<tbody>")[1].split("</tbody>")[0].split("<tr>");
            for (int i = 1; i < rows.length; i++) {
                String[] cells = rows[i].split("<td");
                String line = "";
                for (int c = 1; c < cells.length; c++) {
                    String cell = cells[c].substring(cells[c].indexOf('>') + 1).replaceAll("<[^>]*>", "").trim();
                    line = line + (line.length() > 0 ? " : " : "") + cell;
                }
                data.add(line);
            }
        } catch (Exception ex) {
            Log.i(App.logTag, "handleResponse: err: " + ex.getMessage());
        }

        if (data.size() == 0) {
            dialogHelper.showMessage("نمره منفی برای شما ثبت نشده است", "", null, SweeftLoading.SUCCESS_TYPE);
            refreshCaptcha(this);
            return;
        }
        barcodeText.saveToHistory();
        dialogHelper.dismiss();
        showResult();
        refreshCaptcha(this);
    }

    public void showResult() {
        String text = "";
        for (String line : data) text = text + line + "\n";

        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_almerel_result);
        ((TextView) dialog.findViewById(R.id.txtResult)).setText(text.trim());
        dialog.findViewById(R.id.btnClose).setOnClickListener(new DialogCancelClickListener(this, dialog));
        dialog.show();
    }

    // Opens the barcode scanner once the camera may be used.
    public void startBarcodeScan() {
        permissionHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123, new AlmeRelBarcodeSuccessListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void loadCaptcha() {
        etCapcha.setText("");
        captchaId = "3623AE540BC2D5FE1452CC2D4A50638B.d" + System.currentTimeMillis();
        String url = App.rahvarUrl + "/includes/captcha.jpg?stsp=" + captchaId + "&rand=" + Math.random() + "&xcxc=" + App.launchTime;
        Glide.with(this).load(url).into((ImageView) findViewById(R.id.img));
    }
}
