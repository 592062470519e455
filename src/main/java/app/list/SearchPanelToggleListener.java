/*
 * Expands or collapses the advanced search panel depending on advanceExpanded. The label and
 * chevron are then set to offer the opposite action next time.
 */
package app.list;

import android.view.View;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class SearchPanelToggleListener implements View.OnClickListener {
    public final RequestRepairFragment owner;

    public SearchPanelToggleListener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onClick(View v) {
        // This listener only reads advanceExpanded. It never changes the flag itself.
        if (owner.advanceExpanded){
            RequestRepairFragment.hideAdvanced(owner, 300);
            owner.advanceText.setText("باز کردن جستجو پیشرفته");
            owner.advanceIcon.setIcon(MaterialDrawableBuilder.IconValue.CHEVRON_DOUBLE_DOWN);
        }else {
            RequestRepairFragment.showAdvanced(owner, 300);
            owner.advanceText.setText("بستن جستجو پیشرفته");
            owner.advanceIcon.setIcon(MaterialDrawableBuilder.IconValue.CHEVRON_DOUBLE_UP);
        }
    }
}
