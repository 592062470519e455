package app.callbacks2;

import android.view.View;

import net.igenius.customcheckbox.CustomCheckBox;

public class ProductWarrantyCheckListener implements CustomCheckBox.OnCheckedChangeListener {
    public final FactorDialog owner;

    public ProductWarrantyCheckListener(FactorDialog factorDialog) {
        this.owner=factorDialog;
    }

    /**
     * warrantyType ends as 1 for this box alone, 3 when serviceWarrantyCheck.isChecked() also holds, 4
     * when unchecked and it does not, 2 when unchecked and it does.
     */
    @Override
    public void onCheckedChanged(CustomCheckBox customCheckBox, boolean b) {
        if (b) {
            owner.timeWarrantyLayout.setVisibility(View.VISIBLE);
            owner.scrollView.post(new ProductWarrantyScrollTask(this));
            owner.warrantyType =1;
            if (owner.serviceWarrantyCheck.isChecked()){
                owner.warrantyType=3;
            }
        } else {
            // If serviceWarrantyCheck.isChecked() holds on uncheck, the layout stays visible and
            // warrantyType is the service warranty alone.
            if (!owner.serviceWarrantyCheck.isChecked()){
                owner.timeWarrantyLayout.setVisibility(View.GONE);
                owner.warrantyType=4;
            } else {
                owner.warrantyType=2;
            }
        }
    }
}
