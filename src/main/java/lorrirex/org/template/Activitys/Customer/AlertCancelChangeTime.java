/*
 * Shows a notice that a request was cancelled or its time changed, filled from a JSON push payload
 * passed as the "data" intent extra. onCreate removes the array brackets, parses the payload with
 * Gson into Data_Get_Push_request and registers a CancelRequestPushListener on the static
 * MyFirebaseMessagingService.cancelListener. It then fills the car, plate, person and
 * cancel-reason views, building the car name from two lookups in tbl_Cars. onResume looks for this
 * request's group id, wrapped in '#', in the shared static pushIdLog string; when it is there,
 * onResume removes it, posts a toast task and closes the screen.
 */
package lorrirex.org.template.Activitys.Customer;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.MyFirebaseMessagingService;
import lorrirex.org.template.datas.Data_Get_Push_request;

import app.ui.activity.BaseActivity;
import app.car.request.CancelRequestPushListener;
import app.car.request.DismissClickListener;
import app.car.request.ShowChangeCancelledToastTask;
import app.persiancalendar.util.DatabaseHelper;

import common.util.TextFormatter;

import com.google.gson.Gson;
import com.yoozcar.app.R;

public class AlertCancelChangeTime extends BaseActivity
{

    /**
     * Raw payload text; after onCreate it holds a single JSON object instead of a one-element
     * array.
     */
    public String jsonData = "";
    /**
     * Stays null when the "data" extra is missing or unreadable, and onResume checks for that
     * before using it.
     */
    public Data_Get_Push_request pushRequest;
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
    public TextView countRequestTxt;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_change_time);
        countRequestTxt=findViewById(R.id.txtCountRequest);


        try {
            // getExtras() is null when the intent has no extras; the exception is caught below and
            // onCreate stops with only the layout shown.
            jsonData = getIntent().getExtras().getString("data");
            if (jsonData == null) {
                return;
            }
            // the payload arrives wrapped in a JSON array
            jsonData = jsonData.replace("[{", "{");
            // For example "[{"id":1}]" becomes "{"id":1}", which Gson can read as one object.
            jsonData = jsonData.replace("}]", "}");

        } catch (Exception ex) {

            return;
        }

        pushRequest=new Gson().fromJson(jsonData,Data_Get_Push_request.class);
        // Replaces whatever listener the static field held, so cancel pushes reach the screen
        // created most recently.
        MyFirebaseMessagingService.cancelListener = new CancelRequestPushListener(this);
        pelakMeliView = findViewById(R.id.viewPelakMeli);
        pelakFreeView = findViewById(R.id.viewPelakFree);

        productCarTxt = findViewById(R.id.txtProductCar);
        weightCaTxt = findViewById(R.id.txtWeightCar);
        colorCarTxt = findViewById(R.id.txtColorCar);
        carNameTxt = findViewById(R.id.txtCarName);
        etP_Left = findViewById(R.id.etP_left);
        etP_Center = findViewById(R.id.etP_center);
        etP_Right = findViewById(R.id.etP_right);
        etP_City = findViewById(R.id.etP_city);
        NamePeroson=findViewById(R.id.txtName);


        String query = "";
        String modelName = "";
        String ParentModelName = "";

        String QueryModel = "";


        QueryModel = "" + pushRequest.getTypeCar();

        query = "select txtFa,Root from tbl_Cars where id=@id";

        DatabaseHelper db = new DatabaseHelper(this);

        // The car type id is bound as text to the @id placeholder, and clearParams runs afterwards
        // so the second query binds only the Root id.
        db.addParam("@id", QueryModel);
        Cursor c = db.query(query);

        db.clearParams();

        // car name is the parent model's name followed by the model's name
        if (c.getCount() > 0) {
            c.moveToPosition(0);

            // Root holds the id of the parent model's row in the same table; with parent txtFa "Y"
            // and model txtFa "X" the name becomes "Y X".
            db.addParam("@id", c.getString(c.getColumnIndex("Root")));
            ParentModelName = db.queryString("select txtFa from tbl_Cars where id=@id");
            modelName = c.getString(c.getColumnIndex("txtFa"));

            ParentModelName = ParentModelName + " " + modelName;
        }
        c.close();

        // When no row matches the car type, the name is left empty.
        carNameTxt.setText(ParentModelName);

        // Colour and engine size are indexes into string-array resources, so payload values must
        // lie inside each array's bounds.
        colorCarTxt.setText(getResources().getStringArray(R.array.carColor)[pushRequest.getTypeColor()]);
        // A fixed suffix is stripped from the engine-size entry before its digits are localized.
        weightCaTxt.setText(TextFormatter.localizeDigits(getResources().getStringArray(R.array.weightEngine)[pushRequest.getTypeWeight()].replace(" سی سی", "")));
        productCarTxt.setText(TextFormatter.localizeDigits(pushRequest.getProductionYear()+""));
        try {
            // A plate containing '#' is split into left, center, right and city parts for the
            // national-plate view. Any other value goes to the free-form view, once with localized
            // digits and once as sent. Exceptions, such as too few parts, are swallowed and can
            // leave the views partly filled.
            if (pushRequest.getNO().contains("#")) {
                pelakMeliView.setVisibility(View.VISIBLE);
                String[] etp = pushRequest.getNO().split("#");
                etP_Left.setText(TextFormatter.localizeDigits(etp[0]));
                etP_Center.setText(TextFormatter.localizeDigits(etp[1]));
                etP_Right.setText(TextFormatter.localizeDigits(etp[2]));
                etP_City.setText(TextFormatter.localizeDigits(etp[3]));
            } else {
                pelakFreeView.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.etP_FREE)).setText(TextFormatter.localizeDigits(pushRequest.getNO()));
                ((TextView) findViewById(R.id.etP_FREE2)).setText(pushRequest.getNO());
            }
        } catch (Exception ex) {
        }

        NamePeroson.setText(pushRequest.getName_() + " " + pushRequest.getFamily());
        TextView txtCancelReason=findViewById(R.id.txtReason);
        try{
            // The "title" extra is optional; when it is absent the layout's own text remains.
            countRequestTxt.setText(getIntent().getExtras().getString("title"));}
        catch (Exception ex)
        {}

        // reason is 1-based, so reason 1 shows the first entry of cancelArray.
        txtCancelReason.setText("به دلیل: "+getResources().getStringArray(R.array.cancelArray)[pushRequest.reason-1]);
        findViewById(R.id.btnCancel).setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 6 is the notification id this screen clears when it is destroyed.
        App.cancelNotification(6);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pushRequest == null) {
            return;
        }
        // For group 42 this looks for "#42#" and removes it, so the same cancel is handled once.
        // The toast is posted through whatever activity App.currentActivity holds, and any error
        // from that is ignored so finish() still runs.
        if (MyFirebaseMessagingService.pushIdLog.contains("#" + pushRequest.getId_group_request() + "#")) {
            MyFirebaseMessagingService.pushIdLog = MyFirebaseMessagingService.pushIdLog.replace("#" + pushRequest.getId_group_request() + "#", "");
            try {
            App.currentActivity.runOnUiThread(new ShowChangeCancelledToastTask(this));}catch (Exception e){}
            finish();
        }
    }



}
