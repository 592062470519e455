/*
 * Runs through RatingSubmitListener's launcher. It disables the rate button and sets a rated label
 * on it, then sets is_rate to 1 on the group at the launcher's position in the adapter's groups
 * list.
 */
package app.events.ui;

import android.view.View;

import lorrirex.org.template.datas.Data_Event_Group;

public class MarkRatedListener implements  View.OnClickListener {
    public final RatingSubmitListener submitListener;





    public MarkRatedListener(RatingSubmitListener ratingSubmitListener) {
        this.submitListener=ratingSubmitListener;
    }

    @Override
    public void onClick(View v) {
        submitListener.launcher.holder.rateButton.setEnabled(false);
        submitListener.launcher.holder.rateButton.setText("نظر من ثبت شد");
        Data_Event_Group swap = submitListener.launcher.adapter.groups.get(submitListener.launcher.position);
        swap.is_rate = 1;
        submitListener.launcher.adapter.groups.set(submitListener.launcher.position, swap);
    }
}
