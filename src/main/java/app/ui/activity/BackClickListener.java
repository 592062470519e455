/*
 * Click listener that forwards any click to the given ToolbarActivity's onBackPressed, so the
 * toolbar icon behaves like the back key.
 */
package app.ui.activity;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final ToolbarActivity activity;

    public BackClickListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
