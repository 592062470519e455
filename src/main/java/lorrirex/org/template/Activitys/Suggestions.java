/*
 * Collects a topic, a department and details and sends them to "add_contact_us". The send button
 * gets a SuggestionsSubmitListener built on this activity, and submit calls sendContactUs.
 * sendContactUs reads the three fields at that moment and shows a loading dialog tied to a fresh
 * ApiClient. It then posts a Payload as JSON, and SuggestionsResponseListener receives the reply.
 */
package lorrirex.org.template.Activitys;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

import app.callbacks2.SuggestionsResponseListener;
import app.callbacks2.SuggestionsSubmitListener;
import app.ui.activity.ToolbarActivity;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

import com.yoozcar.app.R;

public class Suggestions extends ToolbarActivity {

    public cv_edittext topicField;
    public cv_edittext detailsField;

    public cv_selection_array departmentField;

    public ApiClient request;

    public DialogHelper helper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);

        // Only API level 26 leaves the orientation unspecified; every other version is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        helper = new DialogHelper(this);


        getToolBar().setTitleBar("انتقادات و پیشنهادات");

        topicField = findViewById(R.id.etTopic);
        detailsField = findViewById(R.id.etDetails);
        departmentField = findViewById(R.id.cvDepartion);

        findViewById(R.id.btnSendRequest).setOnClickListener(new SuggestionsSubmitListener(this));
    }

    /**
     * add_contact_us data: JSON {"topic":..., "department": index of the chosen department as a
     * string, "details":...}.
     */
    private static class Payload {
        /**
         * These have no setters; sendContactUs assigns them directly, which it can do as the
         * enclosing class.
         */
        private String topic, department, details;
        private Payload() {
        }
    }

    public static void submit(Suggestions suggestions) {
        suggestions.sendContactUs();
    }

    public final void sendContactUs() {

        request = new ApiClient(this);
        // The dialog is given the request object it shows loading for.
        helper.showLoading(request);

        Payload payload = new Payload();

        payload.topic = topicField.getValue();

        payload.department = departmentField.getItemString();

        payload.details = detailsField.getValue();

        request.requestJson("add_contact_us",payload,new SuggestionsResponseListener(this));
    }

}
