/*
 * Handles a car pick in the brand list: if the static GetBrandsWage.listener is set, its wage list
 * gets the new car id and label and is reloaded, and in every case the pick returns as a RESULT_OK
 * intent with title and id extras before the screen finishes.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;

import app.events.ui.ItemListAdapter;
import app.util.LogHelper;
import lorrirex.org.template.Activitys.GetBrandsWage;
import lorrirex.org.template.Activitys.WageList;

public class GetBrandsWageResult implements ItemListAdapter.ItemSelectListener {
    public final GetBrandsWage activity;

    public GetBrandsWageResult(GetBrandsWage activity) {
        this.activity=activity;
    }

    @Override
    public void onItemSelected(String carID, String carName, int position) {
        if (GetBrandsWage.listener != null) {
            WageBrandListener listener = (WageBrandListener) GetBrandsWage.listener;
            listener.list.carId = LogHelper.concat("", carID);
            listener.list.carTypeField.setText(carName);
            WageList.reload(listener.list);
        }
        Intent i = new Intent();
        i.putExtra("title", carName);
        i.putExtra("id", carID);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
