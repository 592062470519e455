/*
 * Brand selection listener for GetBrandsWage that holds the WageList it belongs to.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.GetBrandsWage;
import lorrirex.org.template.Activitys.WageList;

public class WageBrandListener implements GetBrandsWage.BrandSelectListener {
    public final WageList list;

    public WageBrandListener(WageList wageList) {
        this.list=wageList;
    }
}
