/*
 * Opens the detail view for one event according to its numeric type, passing on the event's
 * json_action payload. Types 9 and 10 open dialogs that parse the payload themselves; types 5, 6,
 * 1 and 7 start activities with it under the "data" extra, and any other type makes the click do
 * nothing. When the adapter's isShowingDetails flag is set, the type 9 dialog hides its buttons
 * and the activities for types 5, 6 and 7 get "iscancel" set to "true". Types 1 and 10 ignore the
 * flag.
 */
package app.events.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;
import lorrirex.org.template.Activitys.Customer.Cancel_WorkMan;
import lorrirex.org.template.Activitys.Customer.PushAsnswerRequestRepairFormWellalor;
import lorrirex.org.template.Activitys.Customer.PushChangeTimeRequest;
import lorrirex.org.template.datas.Data_Event;

import com.yoozcar.app.R;

import app.dialogs.CancelEventDialog;
import app.dialogs.ShowUserEventDialog;

public class EventActionClickListener implements View.OnClickListener {

    final EventAdapter owner;
    final Data_Event event;

    public EventActionClickListener(EventAdapter owner, Data_Event event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void onClick(final View view) {
        if (event.type == 9) {
            ShowUserEventDialog dialog = new ShowUserEventDialog(owner.context, R.style.Theme_Dialog);
            if (owner.isShowingDetails) dialog.hideButtons = true;
            dialog.parseData(event.json_action);
            // A transparent background and no title bar are applied before show, so only the
            // dialog's own layout appears.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.show();
        } else if (event.type == 5) {
            Intent intent = new Intent(owner.context, AlertForGetRequest.class);
            if (owner.isShowingDetails) intent.putExtra("iscancel", "true");
            intent.putExtra("data", event.json_action);
            owner.context.startActivity(intent);
        } else if (event.type == 6) {
            Intent intent = new Intent(owner.context, PushAsnswerRequestRepairFormWellalor.class);
            intent.putExtra("data", event.json_action);
            if (owner.isShowingDetails) intent.putExtra("iscancel", "true");
            owner.context.startActivity(intent);
        } else if (event.type == 1) {
            Intent intent = new Intent(owner.context, Cancel_WorkMan.class);
            intent.putExtra("data", event.json_action);
            owner.context.startActivity(intent);
        } else if (event.type == 7) {
            Intent intent = new Intent(owner.context, PushChangeTimeRequest.class);
            if (owner.isShowingDetails) intent.putExtra("iscancel", "true");
            intent.putExtra("data", event.json_action);
            owner.context.startActivity(intent);
        } else if (event.type == 10) {
            // Type 10 has no isShowingDetails variant; it is built the same way every time.
            final CancelEventDialog dialog = new CancelEventDialog(owner.context, R.style.Theme_Dialog);
            dialog.parseData(event.json_action);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.show();
        }
    }
}
