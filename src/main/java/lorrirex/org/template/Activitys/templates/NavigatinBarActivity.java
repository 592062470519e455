/*
 * A drawer activity that loads the act_navi_main layout after the superclass setup and registers a
 * NavigationBarListener, built with this activity, as its retry listener.
 */
package lorrirex.org.template.Activitys.templates;

import android.os.Bundle;

import app.navbar.NavigationBarListener;
import app.ui.activity.DrawerActivity;

import com.yoozcar.app.R;

public class NavigatinBarActivity extends DrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_navi_main);
        this.setRetryListener(new NavigationBarListener(this));
    }
}
