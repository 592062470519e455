/*
 * Drawer item that opens AboutUs with two extras, a rules title and the type law, then closes the
 * main screen's drawer without animation.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.AboutUs;
import lorrirex.org.template.Activitys.mainActive;

public class MainActiveLawClick implements View.OnClickListener {
    public final mainActive activity;

    public MainActiveLawClick(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutUs.class);
        intent.putExtra("title", "قوانین");
        intent.putExtra("type", "law");
        activity.startActivity(intent);
        activity.closeDrawerWithoutAnimation();
    }
}
