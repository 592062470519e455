/*
 * Click listener that ignores every click and does not keep its adapter argument.
 */
package app.events.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(EventGroupAdapter adapter) {
    }

    @Override
    public void onClick(View v) {

    }
}
