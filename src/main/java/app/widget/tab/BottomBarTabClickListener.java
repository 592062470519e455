/*
 * Each listener carries the fixed index of its tab and passes it to the bar's selectTab on every
 * click.
 */
package app.widget.tab;

import android.view.View;

import lorrirex.org.template.Utils.ButtomBar.BottomBar;

/**
 * One tab of a BottomBar: a click selects it.
 */
public class BottomBarTabClickListener implements View.OnClickListener {

    public final BottomBar bar;
    /**
     * Index of this tab in the bar, set once when the listener is created.
     */
    public final int position;

    public BottomBarTabClickListener(BottomBar bar, int position) {
        this.bar = bar;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        bar.selectTab(position);
    }
}
