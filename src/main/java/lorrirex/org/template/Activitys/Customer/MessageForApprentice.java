/*
 * Shows a request from an apprentice, parsed from the "data" payload into ApprenticeInfo, with
 * their name, mobile number and an optional note, and lets the user accept it. The OK button's
 * ApprenticeMessageClickListener and the static acceptApprenticeFrom lead to sendAcceptApprentice.
 * That method shows a loading dialog and posts "accept_apprentice" with field d, handing the
 * result to ApprenticeResultHandler. onDestroy clears notification 7.
 */
package lorrirex.org.template.Activitys.Customer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lorrirex.org.template.App;

import app.car.request.ApprenticeMessageClickListener;
import app.car.request.ApprenticeMessageCloseListener;
import app.car.request.ApprenticeResultHandler;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

import common.util.TextFormatter;

import com.google.gson.Gson;
import com.yoozcar.app.R;

public class MessageForApprentice extends AppCompatActivity {

    public String jsonData = "";
    /**
     * Stays null when the "data" extra is missing; sendAcceptApprentice reads its d field.
     */
    public MessageForApprentice.ApprenticeInfo apprenticeData;


    public TextView mobileTxt;
    public TextView titleTxt;
    public DialogHelper requestManager;
    public ApiClient apiRequest;

    /**
     * Static entry point so listener code holding only the activity can trigger acceptance.
     */
    public static void acceptApprenticeFrom(MessageForApprentice apprentice) {
        apprentice.sendAcceptApprentice();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_for_apprentice);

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

        requestManager = new DialogHelper(this);

        titleTxt = findViewById(R.id.txtTitle);
        mobileTxt = findViewById(R.id.txtMob);



        apprenticeData =new Gson().fromJson(jsonData, MessageForApprentice.ApprenticeInfo.class);

        titleTxt.setText(apprenticeData.a + " " + apprenticeData.b);
        // The mobile number is shown with its digits localized.
        mobileTxt.setText(TextFormatter.localizeDigits(apprenticeData.c));


        // Any value of e other than "no" shows the note; e must be present in the payload, since
        // equals is called on it.
        if(!apprenticeData.e.equals("no")){
            findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btnOk).setOnClickListener(new ApprenticeMessageClickListener(this));
        findViewById(R.id.btnCancel).setOnClickListener(new ApprenticeMessageCloseListener(this));


    }

    // field names are the keys read from the JSON payload
    public class ApprenticeInfo{
        public String a; // name
        public String b; // family
        public String c; // mobile
        public String d; // sent back with the acceptance
        public String e; // "no" hides the note

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.cancelNotification(7);
    }


    /**
     * Creates a fresh ApiClient, binds the loading dialog to it, and sends only field d as the
     * request body.
     */
    public final void sendAcceptApprentice() {
        apiRequest = new ApiClient(this);
        requestManager.showLoading(apiRequest);

        apiRequest.requestJson("accept_apprentice",apprenticeData.d ,new ApprenticeResultHandler(this));
    }

}
