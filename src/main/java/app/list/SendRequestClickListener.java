package app.list;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import lorrirex.org.template.App;

import app.launch.RepairRequestController;

public class SendRequestClickListener implements View.OnClickListener {
    public final RequestRepairFragment owner;

    public SendRequestClickListener(RequestRepairFragment owner1) {
        owner = owner1;
    }
    @Override
    public void onClick(View v) {
        // A request needs at least one selected expert and a chosen car (non-empty carId).
        if (owner.adapter.selectedCount == 0) {
            Toast.makeText(owner.getFragmentContext(), "حداقل یک استادکار انتخاب کنید", Toast.LENGTH_LONG).show();
            return;
        }
        if (owner.carId.equals("")) {
            App.showFontToast(owner.getActivityContext(), "لطفا خودرو را انتخاب کنید");
            return;
        }
        Log.i("Info_ids","sendRequestToSever: "+owner.adapter);
        Log.i("Info_ids","sendRequestToSever: "+owner.adapter.getSelectedIds());
        Log.i("Info_ids","sendRequestToSever: "+ owner.adapter.selectedCount);
        Log.i("Info_ids","sendRequestToSever: -----------------------------");
        // A new sender is built on every click from the current car id and selected ids, and kept
        // on the owner.
        owner.requestController = new RepairRequestController(owner.getActivityContext(), owner.carId, owner.adapter.getSelectedIds());
        owner.requestController.showRepairOptionsDialog();
    }
}
