/*
 * Shows a single-choice sort dialog with right-aligned text in the app's font, preselects the
 * fragment's current orderBy index, and passes the selection to OrderByListener.
 */
package app.list;

import android.graphics.Typeface;

import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yoozcar.app.R;

public class OrderByDialogOpener implements cv_selection_array.OutsideClickListener{
    public final RequestRepairFragment owner;

    public OrderByDialogOpener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onOutsideClick() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(owner.getFragmentContext());
        // The font file is loaded from the assets again on every tap and is used for both the
        // title and the content.
        Typeface font = Typeface.createFromAsset(owner.getActivityContext().getAssets(),
                "fonts/fa.ttf");
        dialog.typeface(font, font);
        dialog.titleGravity(GravityEnum.END);
        dialog.contentGravity(GravityEnum.END);
        dialog.itemsGravity(GravityEnum.END);

        dialog.items(R.array.typeOrderBy);
        // This check makes sure orderBy parses as an integer. A null or non-numeric value, such as
        // "abc", throws and is replaced with "0", so the valueOf call below cannot fail and the
        // first item is preselected.
        try {
            Integer.valueOf(owner.orderBy);
        } catch (Exception e) {
            owner.orderBy =  "0";
        }
        // The stored index marks the item that is checked when the dialog opens.
        dialog.itemsCallbackSingleChoice(Integer.valueOf(owner.orderBy),
                new OrderByListener(this));
        dialog.show();
    }
}
