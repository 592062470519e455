/*
 * Tap handler for rows bound while the car list is not selectable; it only shows the adapter's
 * not-selectable snackbar.
 */
package app.events.ui;

import android.view.View;

public class ErrorClickListener implements View.OnClickListener{

    public final CarListAdapter outer;

    public ErrorClickListener(CarListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.showSnackbar("خودرو در این قسمت قابل انتخاب نیست");
    }
}
