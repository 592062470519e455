/*
 * Per-row checkbox listener that adds or removes its item's id in the owning CheckAdapter's
 * selection string as the box is toggled.
 */
package app.ui.questions;

import android.util.Log;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_checkBox;
import lorrirex.org.template.datas.DataItem;

public class CheckChangeListener implements cv_checkBox.OnCheckClickListener {

    public final CheckAdapter adapter;
    public final DataItem item;

    @Override
    public void onCheck(boolean isChecked) {
        Log.i(App.logTag, "onClick: " + isChecked);
        if (isChecked) {
            adapter.addSelectedId(item.id);
            Log.i(App.logTag, "onClick: true");
        } else {
            // Removes every ",id#" entry, so duplicates left by repeated checks all disappear at
            // once.
            adapter.selectedIds = adapter.selectedIds.replace("," + item.id + "#", "");
            Log.i(App.logTag, "onClick: false");
        }
    }

    public CheckChangeListener(CheckAdapter adapter, DataItem item) {
        this.adapter = adapter;
        this.item = item;
    }


}
