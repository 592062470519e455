/*
 * Opens the rating dialog for one event group when its rate button is clicked. It builds a dialog
 * with no title and a transparent background over the set-rate layout, and limits its five rating
 * bars to whole steps. It then hands the bars, the comment box and the dialog to
 * RatingSubmitListener on the save button.
 */
package app.events.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import lorrirex.org.template.datas.Data_Event_Group;

import com.yoozcar.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateDialogLauncher implements View.OnClickListener {
    public final EventGroupAdapter adapter;
    public final Data_Event_Group group;
    public final EventGroupAdapter.GroupViewHolder holder;
    public final int position;

    public RateDialogLauncher(EventGroupAdapter adapter, Data_Event_Group group, EventGroupAdapter.GroupViewHolder holder, int position) {
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Dialog dlg = new Dialog(adapter.context, R.style.Theme_Dialog);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, as Android requires for window
        // features.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(R.layout.layout_set_rate);
        MaterialRatingBar ring1 = dlg.findViewById(R.id.ring1);
        MaterialRatingBar ring2 = dlg.findViewById(R.id.ring2);
        MaterialRatingBar ring3 = dlg.findViewById(R.id.ring3);
        MaterialRatingBar ring4 = dlg.findViewById(R.id.ring4);
        MaterialRatingBar ring5 = dlg.findViewById(R.id.ring5);
        final EditText comment = dlg.findViewById(R.id.etDetails);
        // A step size of 1 allows only whole-number ratings on each bar.
        ring1.setStepSize(1);
        ring2.setStepSize(1);
        ring3.setStepSize(1);
        ring4.setStepSize(1);
        ring5.setStepSize(1);
        // The listener gets this launcher too, so it can reach the adapter, group, holder and
        // position stored above.
        dlg.findViewById(R.id.btnSave).setOnClickListener(new RatingSubmitListener(this,comment,ring1, ring2, ring3, ring4, ring5, dlg));
        dlg.show();
    }
}
