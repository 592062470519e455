/*
 * Removes a confirmed invoice line from the adapter's list and then refreshes totals through the
 * listener.
 */
package app.events.ui;

import app.factor.FactorTotalUpdater;
import app.ui.callbacks.ActionCallback;

public class FactorDeleteConfirmed implements ActionCallback {

    final FactorDeleteClickListener owner;

    public FactorDeleteConfirmed(FactorDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstAction() {
        owner.owner.factors.remove(owner.position);
        owner.owner.notifyItemRangeRemoved(owner.position, 1);

        // Rows from the removed position onward are rebound because their listeners store fixed
        // positions. For example, deleting index 2 of 5 leaves 4 rows and rebinds from 2, so the
        // row that was at index 3 now acts on index 2.
        int count = owner.owner.factors.size();
        owner.owner.notifyItemRangeChanged(owner.position, count);

        if (owner.owner.listener != null) {
            ((FactorTotalUpdater) owner.owner.listener).update(owner.owner.factors);
        }
    }

    @Override
    public void onSecondAction() {

    }
}
