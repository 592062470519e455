/*
 * Handles the select-all checkbox. Checking it auto-selects qualifying experts from the start of
 * the list, and unchecking it clears the whole selection. In both cases it tells the adapter's
 * listener, redraws the rows, and then sets the send button's label and visibility itself.
 */
package app.list;

import android.view.View;
import android.widget.CompoundButton;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataGetSearchExpert;

import app.callbacks2.CarTitleHelper;
import app.events.ui.ExpertAdapter;

import app.util.LogHelper;

import com.yoozcar.app.R;

public class RequestToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RequestRepairFragment owner;

    public RequestToggleListener(RequestRepairFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ExpertAdapter adapter = owner.adapter;
            // The selection starts again from the reset value "0" before any ids are added.
            adapter.selectedIds = "0";
            // only the first 15 experts of the list are considered
            int limit = 15;
            // When fewer than 15 experts are loaded, for example 8, the limit becomes 8 so that
            // get(i) stays within range.
            if (adapter.arr.size() < 15) {
                limit = adapter.arr.size();
            }
            int count = 0;
            for (int i = 0; i < limit; i++) {
                DataGetSearchExpert expert = adapter.arr.get(i);
                // An expert is counted only if isActiveWork is non-zero, the expert's image
                // differs from the current user's, and allExpertsMatch returns false for the
                // ExpertNotUse text.
                if (expert.isActiveWork != 0 && !expert.imgPersonnel.equals("" + App.currentUser.imgPersonnel)
                        && !CarTitleHelper.allExpertsMatch(adapter.context.getResources().getString(R.string.ExpertNotUse), expert.Expert_json)) {
                    count++;
                    adapter.addSelectedId(expert.id);
                }
            }
            // This also sets selectedCount and may hide the button when count is 0.
            adapter.expertListener.updateRequestCount(count);
            adapter.notifyDataSetChanged();
            // This runs after updateRequestCount, so the label here, such as "(3 نفر اول)",
            // replaces the one set there, and the button stays visible even when the count is 0.
            owner.sendRequestButton.setText(LogHelper.builder("درخواست نوبت(").append(count).append(" نفر اول)").toString());
            owner.sendRequestButton.setVisibility(View.VISIBLE);
        } else {
            // Unchecking resets the selected ids and the counts on both the fragment and the
            // adapter before the listener and the redraw run.
            owner.selectedCount = 0;
            ExpertAdapter adapter = owner.adapter;
            adapter.selectedIds = "0";
            adapter.selectedCount = 0;
            adapter.expertListener.updateRequestCount(0);
            adapter.notifyDataSetChanged();
            if (owner.selectedCount > 0){
                owner.sendRequestButton.setText(LogHelper.builder("درخواست نوبت(").append(owner.selectedCount).append(")").toString());
                owner.sendRequestButton.setVisibility(View.VISIBLE);
            } else {
                owner.sendRequestButton.setText("درخواست نوبت");
                owner.sendRequestButton.setVisibility(View.GONE);
            }
        }
    }
}
