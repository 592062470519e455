/*
 * Drawer item that opens the AboutUs screen without extras, then closes the main screen's drawer
 * without animation so it is already shut when the user returns.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.AboutUs;
import lorrirex.org.template.Activitys.mainActive;

public class MainActiveAboutClick implements View.OnClickListener {
    public final mainActive activity;

    public MainActiveAboutClick(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AboutUs.class));
        activity.closeDrawerWithoutAnimation();
    }
}
