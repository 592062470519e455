/*
 * Shows a worker's proposal of a new appointment time, formatted with PersianDate, and lets the
 * user accept it. The confirm button uses PushChangeStartListener and btnCancel uses
 * PushChangeCancelListener. Acceptance goes through acceptTime, or the static acceptTimeFrom,
 * which posts "accept_time_user" with the request group id and hands the time to
 * ChangeTimeResponseHandler. An "iscancel" extra hides the buttons, and onDestroy clears
 * notification 5.
 */
package lorrirex.org.template.Activitys.Customer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_ripButton;
import lorrirex.org.template.datas.Data_Event_sub;

import app.car.request.ChangeTimeResponseHandler;
import app.car.request.PushChangeCancelListener;
import app.car.request.PushChangeStartListener;
import app.persiancalendar.util.PersianDate;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

import common.util.TextFormatter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yoozcar.app.R;

public class PushChangeTimeRequest extends AppCompatActivity {

    public String jsonData = "";
    public Data_Event_sub eventData;
    public ApiClient apiRequest;
    public DialogHelper requestManager;
    public TextView titleTxt;
    public cv_ripButton confirmButton;
    public TextView detailsTxt;
    public ImageView imgV;

    /**
     * Only idg_r is sent as the body; the time is not sent but passed to ChangeTimeResponseHandler
     * along with this activity.
     */
    public final void acceptTime(String time) {
        apiRequest = new ApiClient(this);
        requestManager.showLoading(apiRequest);
        apiRequest.requestJson("accept_time_user", eventData.idg_r, new ChangeTimeResponseHandler(this,time));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_request_for_customer);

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
        requestManager = new DialogHelper(this);


        titleTxt = findViewById(R.id.txtTitle);
        detailsTxt = findViewById(R.id.txtDetails);

        confirmButton = findViewById(R.id.btnConfirm);
        cv_ripButton cancelButton = findViewById(R.id.btnCancel);

        imgV = findViewById(R.id.img_v);


        // Parsed payload; its idg_r is used later by acceptTime.
        eventData = new Gson().fromJson(jsonData, Data_Event_sub.class);


        findViewById(R.id.btnCancel).setOnClickListener(new PushChangeCancelListener(this));

        titleTxt.setText(eventData.wr_name + " " + eventData.wr_fml);

        try {


            String timeText;
            timeText = eventData.Time;

            PersianDate tDate = new PersianDate();
            int y, m, d;
            String timeHM;

            // time is given as yyyyMMdd followed by the hour and minute digits
            y = Integer.valueOf(timeText.substring(0, 4));
            m = Integer.valueOf(timeText.substring(4, 6));
            d = Integer.valueOf(timeText.substring(6, 8));
            // For Time "140203151030" this gives y=1402, m=3, d=15 and timeHM "1030". A null or
            // too-short Time throws and is caught below, leaving the text empty.
            timeHM = (timeText.substring(8, timeText.length()));

            tDate.setDate(y, m, d);

            // The date is written using PersianDate's format style 7, then joined with a fixed
            // label and the masked time.
            String strDate = tDate.format(7);
            String strTime = TextFormatter.applyMask(timeHM, "##:##");

            strDate += " ساعت " + strTime;

            detailsTxt.setText(TextFormatter.localizeDigits(TextFormatter.localizeDigits(strDate)));

        } catch (Exception ex) {
            detailsTxt.setText("");
        }

        // Only the thumbnail portrait is loaded here, from the thumbnail base URL plus the
        // payload's file name.
        Glide.with(this).load(App.uploadThumbUrl + eventData.wr_img).into(imgV);

        confirmButton.setOnClickListener(new PushChangeStartListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 5 is the notification id this screen clears when it is destroyed.
        App.cancelNotification(5);
    }

    /**
     * Static entry point so listener code holding only the activity can accept a chosen time.
     */
    public static void acceptTimeFrom(PushChangeTimeRequest pushChangeTimeRequest,String time) {
        pushChangeTimeRequest.acceptTime(time);
    }
}
