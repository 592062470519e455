/*
 * Acts on the choice made in the service menu. Position 0 opens AddServiceOil with the service
 * serialized by Gson. Any other position asks for confirmation and hands removal to
 * ServiceRemoveCallback.
 */
package app.events.ui;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Services.Oil.AddServiceOil;
import lorrirex.org.template.App;

import common.util.TextFormatter;

public class ServiceMenuListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallback {

    public final ServiceMenuClickListener owner;

    public ServiceMenuListener(ServiceMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {

        if (position == 0) {
            Intent intent = new Intent (owner.page.activity, AddServiceOil.class);
            intent.putExtra ("data", new com.google.gson.Gson ().toJson (owner.service));
            intent.putExtra ("idCar", owner.page.filter);
            // The adapter's visitCount is sent as a string under "cat", and the service id is sent
            // as a string under "id".
            intent.putExtra ("cat", owner.page.visitCount + "");
            intent.putExtra ("id", owner.service.id + "");
            // Request code 5005 lets the activity recognise this result when it comes back.
            owner.page.activity.startActivityForResult (intent, 5005);
        }
        else {
            ServiceRemoveCallback callback = new ServiceRemoveCallback (this);
            TextFormatter.confirm (App.appContext, "آیا از حذف این سرویس اطمینان دارید؟", callback);
        }

    }

}
