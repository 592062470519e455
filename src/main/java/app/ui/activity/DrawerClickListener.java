/*
 * Click listener that opens the end-side drawer of the given DrawerActivity; it is bound to that
 * activity's menu button.
 */
package app.ui.activity;

import android.view.View;

public class DrawerClickListener implements View.OnClickListener {

    public final DrawerActivity activity;

    public DrawerClickListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDrawer();
    }
}
