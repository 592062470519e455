/*
 * Click handler for a payment row. It passes the row's bill and payment indexes to the owning
 * adapter's paymentBinder.
 */
package app.events.ui;

import android.view.View;

import lorrirex.org.template.datas.DataBranelix;

public class BranelixClickListener implements View.OnClickListener {

    public final ViolationAdapter owner;
    public final DataBranelix branelix;

    public BranelixClickListener(ViolationAdapter owner, DataBranelix branelix) {
        this.owner = owner;
        this.branelix = branelix;
    }

    @Override
    public void onClick(View view) {
        // With no binder attached the tap does nothing, so rows can be clicked before a binder is
        // set.
        if (owner.paymentBinder != null) {
            owner.paymentBinder.select(branelix.BilIndex, branelix.payIndex);
        }
    }
}
