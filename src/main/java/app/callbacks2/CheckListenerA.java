package app.callbacks2;

import android.view.View;

import net.igenius.customcheckbox.CustomCheckBox;

public class CheckListenerA implements CustomCheckBox.a_2 {
    public final FactorDialog owner;

    public CheckListenerA(FactorDialog factorDialog) {
        this.owner=factorDialog;
    }

    /**
     * warrantyType ends as 1 for this box alone, 3 when serviceWarrantyCheck.a() also holds, 4
     * when unchecked and it does not.
     */
    @Override
    public void a(CustomCheckBox customCheckBox, boolean b) {
        if (b) {
            owner.timeWarrantyLayout.setVisibility(View.VISIBLE);
            owner.scrollView.post(new ScrollTaskA(this));
            owner.warrantyType =1;
            if (owner.serviceWarrantyCheck.a()){
                owner.warrantyType=3;
            }
        } else {
            // If serviceWarrantyCheck.a() holds on uncheck, the layout stays visible and
            // warrantyType is left unchanged.
            if (!owner.serviceWarrantyCheck.a()){
                owner.timeWarrantyLayout.setVisibility(View.GONE);
                owner.warrantyType=4;
            }
        }
    }
}
