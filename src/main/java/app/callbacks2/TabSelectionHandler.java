/*
 * Tab callback for mainActive. For positions 0 to 4, showTitle selects the matching fragment and
 * sets that tab's title text. Any other position does nothing, and onTabScrolled ignores scroll
 * events.
 */
package app.callbacks2;

import android.widget.TextView;

import lorrirex.org.template.Activitys.mainActive;
import app.widget.tab.Marker;

public class TabSelectionHandler implements Marker {
    public final mainActive activity;

    public TabSelectionHandler(mainActive activity) {
        this.activity = activity;
    }

    public void onTabScrolled(int position) {
    }

    /**
     * Each position from 0 to 4 passes itself to selectFragmentFor and sets its own title.
     * Positions 0 and 4 select the fragment before setting the title, while positions 1 to 3 set
     * the title first; either way, both are done before the method returns.
     */
    public void showTitle(int position) {
        if (position == 0) {
            mainActive.selectFragmentFor(activity, position);
            activity.titleText.setText("سایر خدمات");
        } else if (position == 1) {
            activity.titleText.setText("پست ها");
            mainActive.selectFragmentFor(activity, position);
        } else if (position == 2) {
            activity.titleText.setText("جستجو");
            mainActive.selectFragmentFor(activity, position);
        } else if (position == 3) {
            activity.titleText.setText("گزارش درخواست ها");
            mainActive.selectFragmentFor(activity, position);
        } else if (position == 4) {
            mainActive.selectFragmentFor(activity, position);
            activity.titleText.setText("خانه");
        }
    }
}
