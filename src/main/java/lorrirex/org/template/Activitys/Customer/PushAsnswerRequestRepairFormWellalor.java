/*
 * Shows a worker's answer to a repair request, parsed from the "data" payload into Data_Event_sub:
 * the worker's name, the booked time, and location and portrait images. btnCancelMenu closes the
 * screen, btnCancel gets PushAnswerCancelListener, and btnShowInfoCall leads to
 * requestCallLocation. That method posts "get_call_location" with the group id and private key,
 * and PushAnswerResultHandler receives the result. An "iscancel" extra hides the buttons, and
 * onDestroy clears notification 2.
 */
package lorrirex.org.template.Activitys.Customer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_ripButton;
import lorrirex.org.template.datas.DataKey;
import lorrirex.org.template.datas.Data_Event_sub;

import app.car.request.PushAnswerCloseListener;
import app.car.request.PushAnswerResultHandler;
import app.car.request.PushAnswerCancelListener;
import app.car.request.PushAnswerInfoCallClickListener;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

import common.util.TextFormatter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yoozcar.app.R;

public class PushAsnswerRequestRepairFormWellalor extends AppCompatActivity {

    public String jsonData = "";
    public Data_Event_sub eventData;

    public ApiClient apiRequest;
    public DialogHelper requestManager;
    public TextView titleTxt;
    public TextView detailsTxt;
    public ImageView imgV;
    public ImageView imgLoc;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_push_aswer_repair_from_wellalor);

        try {
            jsonData = getIntent().getExtras().getString("data");
            if (jsonData == null) {
                return;
            }
            // the payload arrives wrapped in a JSON array
            jsonData = jsonData.replace("[{", "{");
            jsonData = jsonData.replace("}]", "}");

        } catch (Exception ex) {

            return;
        }
        // Only the presence of "iscancel" matters: any non-null value hides viewBtns.
        try {
            String isCancel = getIntent().getExtras().getString("iscancel");
            if (isCancel != null) {
                findViewById(R.id.viewBtns).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
        // Created after the payload checks, so it is not set when "data" is missing.
        requestManager = new DialogHelper(this);

        titleTxt = findViewById(R.id.txtTitle);
        detailsTxt = findViewById(R.id.txtDetails);

        cv_ripButton confirmBtn = findViewById(R.id.btnConfirm);
        cv_ripButton canelBtn = findViewById(R.id.btnCancel);
        cv_ripButton Btn = findViewById(R.id.btnShowInfoCall);

        imgV = findViewById(R.id.img_v);
        imgLoc = findViewById(R.id.imgLoc);

        findViewById(R.id.btnCancelMenu).setOnClickListener(new PushAnswerCloseListener(this));

        eventData = new Gson().fromJson(jsonData, Data_Event_sub.class);

        titleTxt.setText(eventData.wr_name + " " + eventData.wr_fml);

        try {
            // The numeric Time is laid out with a date-time mask and its digits are localized; any
            // exception leaves the text empty.
            detailsTxt.setText("تاریخ نوبت شما " + TextFormatter.localizeDigits(TextFormatter.applyMask(eventData.Time + "", "####/##/## ##:##")));

        } catch (Exception ex) {
            detailsTxt.setText("");
        }



        // btnCancel is given PushAnswerCancelListener, not a close listener; closing is on
        // btnCancelMenu.
        findViewById(R.id.btnCancel).setOnClickListener(new PushAnswerCancelListener(this));

        // The full-size location image and the thumbnail portrait use different base URLs with
        // file names from the payload.
        Glide.with(this).load(App.uploadImageUrl + eventData.wr_img_l).into(imgLoc);

        Glide.with(this).load(App.uploadThumbUrl + eventData.wr_img).into(imgV);
        findViewById(R.id.btnShowInfoCall).setOnClickListener(new PushAnswerInfoCallClickListener(this));


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 2 is the notification id this screen clears when it is destroyed.
        App.cancelNotification(2);
    }


    /**
     * Static entry point so listener code holding only the activity can start the call-location
     * request.
     */
    public static void requestCallFrom(PushAsnswerRequestRepairFormWellalor pushAsnswerRequestRepairFormWellalor) {
        pushAsnswerRequestRepairFormWellalor.requestCallLocation();
    }

    /**
     * Each call creates a new ApiClient, binds the loading dialog to it, and sends the group id
     * and private key from the payload.
     */
    public final void requestCallLocation() {
        apiRequest = new ApiClient(this);
        requestManager.showLoading(apiRequest);
        DataKey dataKey = new DataKey();
        dataKey.Id_group_request = eventData.idg_r;
        dataKey.key_private = eventData.keyp;
        apiRequest.requestJson("get_call_location", dataKey, new PushAnswerResultHandler(this));
    }
}
