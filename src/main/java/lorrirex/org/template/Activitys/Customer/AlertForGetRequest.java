/*
 * Presents an incoming repair request from a push payload and lets the receiver accept it. The
 * receiver can accept at the requested time or, when the request was sent to them alone, at
 * another time chosen in a time picker. onCreate parses the "data" extra with Gson, hides the
 * action buttons when an "iscancel" extra exists, fills the car, plate, person, time,
 * recipient-count and details views, and wires buttons to listener classes that hold this
 * activity. Acceptance runs through sendAcceptRepair, which shows a loading dialog and posts
 * "accept_repair" with RequestResultHandler receiving the result. onResume closes the screen once
 * a cancel push has logged this request's group id in the shared pushIdLog.
 */
package lorrirex.org.template.Activitys.Customer;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseMessagingService;
import lorrirex.org.template.datas.DataKey;
import lorrirex.org.template.datas.Data_Get_Push_request;

import app.ui.activity.BaseActivity;
import app.car.request.DateSelectedListener;
import app.car.request.OpenQueueClickListener;
import app.car.request.RequestGroupListener;
import app.car.request.RequestOtherTimeClickListener;
import app.car.request.RequestResultHandler;
import app.car.request.RequestSubmitClickListener;
import app.car.request.RequestCancelClickListener;
import app.car.request.ShowCancelledMessageTask;
import app.persiancalendar.util.DatabaseHelper;
import app.persiancalendar.util.PersianDate;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;
import app.ui.timepicker.TimePickerDialog;

import common.util.TextFormatter;

import com.google.gson.Gson;
import com.yoozcar.app.R;

public class AlertForGetRequest extends BaseActivity {

    public String jsonData = "";
    public Data_Get_Push_request dataGetPushRequest;
    /**
     * A new client is created for each acceptance and handed to the loading dialog.
     */
    public ApiClient apiRequest;
    /**
     * Shows the loading state tied to an ApiClient request.
     */
    public DialogHelper requestManager;
    /**
     * Built on first use and then reused by later showTimePicker calls.
     */
    public TimePickerDialog timePicker;
    public View pelakMeliView;
    public View pelakFreeView;
    public TextView productCarTxt;
    public TextView weightCaTxt;
    public TextView colorCarTxt;
    public TextView carNameTxt;
    public TextView NamePeroson;
    public TextView etP_Left;
    public TextView etP_Center;
    public TextView etP_Right;
    public TextView etP_City;
    /**
     * Button for proposing another time; it is hidden unless the request went to this user alone.
     */
    public View otherTimeButton;
    public TextView countRequestTxt;
    public TextView detailsTxt;

    /**
     * Builds the dialog once with a transparent background and no title. Each call then resets
     * confirmed to false so an earlier confirmation does not carry over, shows the dialog, and
     * attaches a fresh DateSelectedListener bound to this activity.
     */
    public void showTimePicker() {
        if (timePicker == null) {
            timePicker = new TimePickerDialog(this, R.style.Theme_Dialog);
            timePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timePicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        timePicker.confirmed = false;
        timePicker.setCancelable(true);
        timePicker.show();

        timePicker.listener = new DateSelectedListener(this);

        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_for_get_request);
        requestManager = new DialogHelper(this);

        try {


            // A missing extra ends onCreate after the layout and DialogHelper are set up, leaving
            // dataGetPushRequest null for onResume to detect.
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
        try {
            // Only the presence of "iscancel" matters: any non-null value hides the viewBtns
            // group.
            String isCancel = getIntent().getExtras().getString("iscancel");
            if (isCancel != null) {
                findViewById(R.id.viewBtns).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }

        // Parsed payload used by every later step and by sendAcceptRepair.
        dataGetPushRequest = new Gson().fromJson(jsonData, Data_Get_Push_request.class);

        try {
            String isCancel = getIntent().getExtras().getString("iscancel");
            if (isCancel != null) {
                findViewById(R.id.viewBtns).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
        // Makes this screen the target of cancel pushes through the static field, replacing any
        // earlier listener.
        MyFirebaseMessagingService.cancelListener = new RequestGroupListener(this);
        pelakMeliView = findViewById(R.id.viewPelakMeli);
        pelakFreeView = findViewById(R.id.viewPelakFree);
        otherTimeButton = findViewById(R.id.btnOntherTime);
        productCarTxt = findViewById(R.id.txtProductCar);
        weightCaTxt = findViewById(R.id.txtWeightCar);
        colorCarTxt = findViewById(R.id.txtColorCar);
        carNameTxt = findViewById(R.id.txtCarName);
        etP_Left = findViewById(R.id.etP_left);
        etP_Center = findViewById(R.id.etP_center);
        etP_Right = findViewById(R.id.etP_right);
        etP_City = findViewById(R.id.etP_city);
        NamePeroson=findViewById(R.id.txtName);
        countRequestTxt=findViewById(R.id.txtCountRequest);

        String query = "";
        String modelName = "";
        String ParentModelName = "";

        String QueryModel = "";


        // The car type id is turned into text to bind to the @id placeholder.
        QueryModel = "" + dataGetPushRequest.getTypeCar();

        query = "select txtFa,Root from tbl_Cars where id=@id";

        DatabaseHelper db = new DatabaseHelper(this);

        db.addParam("@id", QueryModel);
        Cursor c = db.query(query);

        db.clearParams();

        // car name is the parent model's name followed by the model's name
        if (c.getCount() > 0) {
            c.moveToPosition(0);

            // Root is the parent model's id; its txtFa is placed before the model's own name,
            // giving "parent model".
            db.addParam("@id", c.getString(c.getColumnIndex("Root")));
            ParentModelName = db.queryString("select txtFa from tbl_Cars where id=@id");
            modelName = c.getString(c.getColumnIndex("txtFa"));

            ParentModelName = ParentModelName + " " + modelName;
        }

        carNameTxt.setText(ParentModelName);

        colorCarTxt.setText(getResources().getStringArray(R.array.carColor)[dataGetPushRequest.getTypeColor()]);
        weightCaTxt.setText(TextFormatter.localizeDigits(getResources().getStringArray(R.array.weightEngine)[dataGetPushRequest.getTypeWeight()].replace(" سی سی", "")));
        productCarTxt.setText(TextFormatter.localizeDigits(dataGetPushRequest.getProductionYear()+""));


        // getIsOnlyMe equal to 1 means the request was sent to this user alone. Any other value
        // hides the other-time button, and further down the view shows how many workers received
        // the request.
        if (dataGetPushRequest.getIsOnlyMe() != 1)
            otherTimeButton.setVisibility(View.GONE);


        otherTimeButton.setOnClickListener(new RequestOtherTimeClickListener(this));


        findViewById(R.id.btnOK).setOnClickListener(new RequestSubmitClickListener(this));

        try {
            // A '#'-separated plate fills the four national-plate fields; any other value fills
            // the free-form plate view. Errors are swallowed.
            if (dataGetPushRequest.getNO().contains("#")) {
                pelakMeliView.setVisibility(View.VISIBLE);
                String[] etp = dataGetPushRequest.getNO().split("#");
                etP_Left.setText(TextFormatter.localizeDigits(etp[0]));
                etP_Center.setText(TextFormatter.localizeDigits(etp[1]));
                etP_Right.setText(TextFormatter.localizeDigits(etp[2]));
                etP_City.setText(TextFormatter.localizeDigits(etp[3]));
            } else {
                pelakFreeView.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.etP_FREE)).setText(TextFormatter.localizeDigits(dataGetPushRequest.getNO()));
                ((TextView) findViewById(R.id.etP_FREE2)).setText(dataGetPushRequest.getNO());
            }
        } catch (Exception ex) {
        }


        findViewById(R.id.btnMyQueue).setOnClickListener(new OpenQueueClickListener(this));

        String timeText;

        NamePeroson.setText(dataGetPushRequest.getName_() + " " + dataGetPushRequest.getFamily());
        // time_repair is numeric, so it is turned into text so the digits can be sliced.
        timeText = dataGetPushRequest.getTime_repair() + "";

        TextView txtTime2 = findViewById(R.id.txtTime2);

        PersianDate tDate = new PersianDate();
        int y, m, d;
        String timeHM;

        // time is given as yyyyMMdd followed by the hour and minute digits
        y = Integer.valueOf(timeText.substring(0, 4));
        m = Integer.valueOf(timeText.substring(4, 6));
        d = Integer.valueOf(timeText.substring(6, 8));
        // Everything after the eighth character is the hour-minute part; 140203151030 gives
        // y=1402, m=3, d=15 and timeHM "1030".
        timeHM = (timeText.substring(8, timeText.length()));


        tDate.setDate(y, m, d);

        // The date is written using PersianDate's format style 7, then joined with a fixed label
        // and the masked time before its digits are localized.
        String strDate = tDate.format(7);
        String strTime = TextFormatter.applyMask(timeHM, "##:##");

        strDate += " ساعت " + strTime;

        txtTime2.setText(TextFormatter.localizeDigits(strDate));

        // Requests sent to many workers show the recipient count in blue; requests sent to this
        // user alone show a fixed message in green.
        if (dataGetPushRequest.getIsOnlyMe() != 1) {
            countRequestTxt.setText(TextFormatter.localizeDigits(dataGetPushRequest.getCount_send()+ " استادکار "));
            countRequestTxt.setTextColor(Color.parseColor("#01579B"));
        } else {
            countRequestTxt.setText("فقط برای شما ارسال شده");
            countRequestTxt.setTextColor(Color.parseColor("#33691E"));
        }

        detailsTxt = findViewById(R.id.txtDetils);

        // Details that are empty or only whitespace hide the view; the text is set either way, so
        // getMore must not be null.
        if (dataGetPushRequest.getMore().trim().length() == 0) {
            detailsTxt.setVisibility(View.GONE);
        }
        detailsTxt.setText(dataGetPushRequest.getMore());

        findViewById(R.id.btn_cancel).setOnClickListener(new RequestCancelClickListener(this));

    }

    /**
     * Cancels every notification of the shared notifier, when one exists.
     */
    public void clearNotifications() {
        if (MyFirebaseMessagingService.notifier != null) {
            MyFirebaseMessagingService.notifier.cancelAll();
        }

    }

    /**
     * Sends the payload's group id and private key with the chosen time. The same time goes to
     * RequestResultHandler along with this activity.
     */
    public final void sendAcceptRepair(String time) {
        apiRequest = new ApiClient(this);
        requestManager.showLoading(apiRequest);
        DataKey dataKey = new DataKey();

        dataKey.Id_group_request = dataGetPushRequest.getId_group_request();
        dataKey.key_private = dataGetPushRequest.getKey_private();
        dataKey.time_repair = time;

        apiRequest.requestJson("accept_repair", dataKey, new RequestResultHandler(this, time));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 0 is the notification id this screen clears when it is destroyed.
        App.cancelNotification(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataGetPushRequest == null) {
            return;
        }
        // Same cancel check as in the cancel-notice screen: the '#'-wrapped group id is removed
        // from pushIdLog, a message task is posted and the screen finishes.
        if (MyFirebaseMessagingService.pushIdLog.contains("#" + dataGetPushRequest.getId_group_request() + "#")) {
            MyFirebaseMessagingService.pushIdLog = MyFirebaseMessagingService.pushIdLog.replace("#" + dataGetPushRequest.getId_group_request() + "#", "");
            try {
                App.currentActivity.runOnUiThread(new ShowCancelledMessageTask(this));
            } catch (Exception e) {
            }
            finish();
        }
    }

    /**
     * Static entry point so code holding only the activity reference can start acceptance with a
     * chosen time.
     */
    public static void acceptRepairFrom(AlertForGetRequest request, String time) {
        request.sendAcceptRepair(time);
    }
}
