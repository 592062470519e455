package app.callbacks2;

import android.view.View;

import net.igenius.customcheckbox.CustomCheckBox;

public class ServiceWarrantyCheckListener implements CustomCheckBox.OnCheckedChangeListener {
    public final FactorDialog owner;

    public ServiceWarrantyCheckListener(FactorDialog factorDialog) {
        this.owner=factorDialog;
    }

    /**
     * warrantyType ends as 2 for this box alone, 3 when productWarrantyCheck.isChecked() also holds, 4
     * when unchecked and it does not, 1 when unchecked and it does.
     */
    @Override
    public void onCheckedChanged(CustomCheckBox customCheckBox, boolean b) {
        if (b) {
            owner.timeWarrantyLayout.setVisibility(View.VISIBLE);
            owner.scrollView.post(new ServiceWarrantyScrollTask(this));
            owner.warrantyType =2;
            if (owner.productWarrantyCheck.isChecked()){
                owner.warrantyType=3;
            }
        } else {
            // If productWarrantyCheck.isChecked() holds on uncheck, the layout stays visible and
            // warrantyType is the product warranty alone.
            if (!owner.productWarrantyCheck.isChecked()) {
                owner.timeWarrantyLayout.setVisibility(View.GONE);
                owner.warrantyType=4;
            } else {
                owner.warrantyType=1;
            }
        }
    }
}
