/*
 * Shows a notice that a worker cancelled, parsed from the "data" push payload into Data_Event_sub.
 * It displays the worker's name, the cancel reason taken from cancelArray, and a location image
 * and thumbnail loaded with Glide from App's upload URLs. The close button is handled by
 * CancelWorkManCloseListener, and onDestroy clears notification 3.
 */
package lorrirex.org.template.Activitys.Customer;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_ripButton;
import lorrirex.org.template.datas.Data_Event_sub;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.car.request.CancelWorkManCloseListener;
import app.core.base.ui.widget.LoadingDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yoozcar.app.R;

public class Cancel_WorkMan extends AppCompatActivity {

    public String jsonData = "";
    /**
     * Stays null when the "data" extra is missing, in which case onCreate returns before any view
     * is filled.
     */
    public Data_Event_sub eventData;

    public TextView detailsTxt;
    public TextView titleTxt;
    public ImageView imgV;
    public ImageView imgLoc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_workman);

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

        LoadingDialog pr = new LoadingDialog(this,SweeftLoading.NORMAL_TYPE);
        pr.setCancelable(false);

        titleTxt = findViewById(R.id.txtTitle);
        detailsTxt = findViewById(R.id.txtDetails);
        cv_ripButton confirmButton = findViewById(R.id.btnShowInfoCall);
        cv_ripButton cancelButton = findViewById(R.id.btnShowDetails);
        imgV = findViewById(R.id.img_v);
        imgLoc = findViewById(R.id.imgLoc);



        eventData = new Gson().fromJson(jsonData, Data_Event_sub.class);

        titleTxt.setText(eventData.wr_name + " " + eventData.wr_fml);

        try {
            // Reason 4 is shown with reason 5's entry. Reasons are 1-based, so 5 reads index 4. An
            // index outside the array, or any other failure, shows a fixed fallback text instead.
            if (eventData.reason == 4) eventData.reason = 5;
            detailsTxt.setText("دلیل لغو: " + getResources().getStringArray(R.array.cancelArray)[eventData.reason - 1]);
        } catch (Exception ex) {
            detailsTxt.setText("دلیل لغو: دلایل شخصی");
        }

        // The location image uses the full upload URL and the portrait uses the thumbnail URL;
        // each appends the file name from the payload.
        Glide.with(this).load(App.uploadImageUrl + eventData.wr_img_l).into(imgLoc);


        Glide.with(this).load(App.uploadThumbUrl + eventData.wr_img).into(imgV);


        findViewById(R.id.btnCancel).setOnClickListener(new CancelWorkManCloseListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 3 is the notification id this screen clears when it is destroyed.
        App.cancelNotification(3);
    }


}
