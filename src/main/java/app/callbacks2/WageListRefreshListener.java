/*
 * On a click outside the selection view, opens the brand picker of its WageList.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.WageList;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

public class WageListRefreshListener implements cv_selection_array.OutsideClickListener {
    public final WageList list;

    public WageListRefreshListener(WageList wageList) {
        this.list=wageList;
    }

    @Override
    public void onOutsideClick() {
        list.openBrandsWage();
    }
}
