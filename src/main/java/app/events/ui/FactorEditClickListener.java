/*
 * Row click handler for the factor list. It keeps the row's position from construction and asks
 * the adapter to open that row's edit dialog.
 */
package app.events.ui;

import android.view.View;

public class FactorEditClickListener implements View.OnClickListener {

    private FactorAdapter owner;
    private int position;

    public FactorEditClickListener(FactorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Opens the edit dialog for this row's position.
        owner.showEditDialog(position);
    }
}
