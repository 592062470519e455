/*
 * Displays a push message passed as JSON in the "data" extra. The text is unwrapped from a
 * one-element array, parsed into MSGPhone, and its title, body and two button labels fill the
 * layout. The red button is wired to PushCloseListener and the blue one to PushActionListener.
 * onDestroy cancels the notification with id 1.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_ripButton;
import lorrirex.org.template.datas.MSGPhone;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks2.PushActionListener;
import app.callbacks2.PushCloseListener;
import app.launch.ReportLauncher;

import com.yoozcar.app.R;

import com.google.gson.Gson;

public class PushMessageView extends AppCompatActivity {

    public TextView titleView;
    public TextView detailsView;
    public cv_ripButton blueButton;
    public cv_ripButton redButton;
    public String messageJson = "";
    public MSGPhone message;
    public ReportLauncher reportLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_view);
        reportLauncher = new ReportLauncher(this);
        try {
            messageJson = getIntent().getExtras().getString("data");
            // Turns "[{...}]" into "{...}" so Gson can read it as a single MSGPhone object.
            messageJson = messageJson.replace("[{", "{").replace("}]", "}");
        } catch (Exception ex) {
            // Without extras the method stops here, so the views stay unfilled and neither button
            // gets a listener.
            return;
        }

        titleView = findViewById(R.id.txtTitle);
        detailsView = findViewById(R.id.txtDetails);
        blueButton = findViewById(R.id.btnBlue);
        redButton = findViewById(R.id.btnRed);

        message = new Gson().fromJson(messageJson, MSGPhone.class);
        titleView.setText(message.Title);
        detailsView.setText(message.Msg);

        // Button must hold at least two comma-separated labels. "[OK,Cancel]" splits into "[OK"
        // and "Cancel]", and removing the brackets gives "OK" and "Cancel".
        String[] buttons = message.Button.split(",");
        blueButton.setText(buttons[0].replace("[", "").replace("]", ""));
        redButton.setText(buttons[1].replace("[", "").replace("]", ""));

        redButton.setOnClickListener(new PushCloseListener(this));
        blueButton.setOnClickListener(new PushActionListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.cancelNotification(1);
    }
}
