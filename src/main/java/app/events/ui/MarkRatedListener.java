package app.events.ui;

import android.view.View;

import lorrirex.org.template.datas.Data_Event_Group;

/**
 * Runs after a rating is accepted. It disables the rate button and marks the group as rated in the
 * adapter's list.
 */
public class MarkRatedListener implements  View.OnClickListener {
    public final RatingSubmitListener holder;





    public MarkRatedListener(RatingSubmitListener ratingSubmitListener) {
        this.holder=ratingSubmitListener;
    }

    @Override
    public void onClick(View v) {
        holder.parentFragment.holder.rateButton.setEnabled(false);
        holder.parentFragment.holder.rateButton.setText("نظر من ثبت شد");
        // Sets is_rate at the position saved by the launcher, which must still point at the same
        // group.
        Data_Event_Group swap = holder.parentFragment.adapter.groups.get(holder.parentFragment.position);
        swap.is_rate = 1;
        holder.parentFragment.adapter.groups.set(holder.parentFragment.position, swap);
    }
}
