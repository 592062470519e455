package app.branelix.handlers;

import android.content.Intent;
import android.util.Log;

import app.net.upload.ApiClient;

import lorrirex.org.template.Activitys.branelix.ContentBranelix;
import lorrirex.org.template.Activitys.branelix.mainBranelix;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.google.gson.Gson;

/**
 * Handles the loadData reply. It either opens ContentBranelix with the parsed results or reports
 * that there are none.
 */
public class BranelixDataResponseHandler implements ApiClient.ApiCallback {
    public final mainBranelix activity;

    public BranelixDataResponseHandler(mainBranelix activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        activity.dialogHelper.showRetryError(new BranelixRefreshCallback(this));
    }

    @Override
    public void onResultWithMessages(String response, String[] messages) {
        // Uses the same substring check as BranelixResponseHandler.
        if (response.contains("طلاعات مربوط به تخلف")) { // no violation record found for the vehicle
            activity.dialogHelper.showMessage("",
                    "اطلاعات مربوط به تخلف این وسیله نقلیه یافت نشد", null, SweeftLoading.WARNING_TYPE);
            mainBranelix.refreshCaptcha(activity);
        } else {
            activity.parseResponse(response);
            // parseResponse fills results. An empty list only shows a message and the screen stays
            // open.
            if (activity.results.size() == 0) {
                activity.dialogHelper.showMessage("شما هیچ خلافی ندارید", "", null, SweeftLoading.SUCCESS_TYPE);
            } else {
                // The barcode value is saved only when results exist. They go to ContentBranelix as
                // JSON under "data", and this screen finishes.
                activity.etHashtraghami.saveToHistory();
                activity.dialogHelper.dismiss();
                Intent i = new Intent(activity, ContentBranelix.class);
                i.putExtra("data", new Gson().toJson(activity.results));
                activity.startActivity(i);
                activity.finish();
            }
        }
        // Runs on every branch, including the not-found case.
        Log.i("info", "onCreate: " + new Gson().toJson(activity.results));
    }
}
