/*
 * Payment-completion screen with a titled toolbar and two buttons whose click listeners receive
 * this activity. The ReportLauncher is created before the listeners are attached, so it already
 * exists when either button is tapped.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;

import app.callbacks2.BackPayFinishClick;
import app.callbacks2.BackPayHomeClick;
import app.ui.activity.ToolbarActivity;
import app.launch.ReportLauncher;

import com.yoozcar.app.R;

public class BackPay extends ToolbarActivity {

    public ReportLauncher launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_pay);

        getToolBar().setTitleBar("تکمیل پرداخت");

        launcher = new ReportLauncher(this);


        findViewById(R.id.btnShowFactors).setOnClickListener(new BackPayFinishClick(this));

        findViewById(R.id.btnHome).setOnClickListener(new BackPayHomeClick(this));

    }


}
