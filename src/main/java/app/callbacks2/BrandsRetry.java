/*
 * Retry action for BrandsCallback: confirming the error dialog reloads the brands on the
 * callback's screen.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.GetBrandsWage;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class BrandsRetry implements SweeftLoading.OnConfirmListener {
    public final BrandsCallback owner;

    public BrandsRetry(BrandsCallback brandsCallback) {
        this.owner=brandsCallback;
    }

    @Override
    public void onConfirm() {
        GetBrandsWage.reloadBrands(owner.wage);
    }
}
