/*
 * Runs when an event row is tapped, opening the screen or dialog that matches the event's type.
 * Every case passes the raw json_action text on, either as the "data" extra of an activity or to a
 * dialog's parseData. For types 5, 6, 7 and 9, the adapter's isShowingDetails flag changes what
 * the target receives.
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

import app.dialogs.CancelEventDialog;
import app.dialogs.ShowUserEventDialog;

import com.yoozcar.app.R;

/**
 * Same type dispatch as EventDetailsClickListener, except type 9 always hides its buttons. Types
 * without a case do nothing.
 */
public class EventQuickActionListener implements View.OnClickListener {

    public final EventAdapter host;
    public final Data_Event event;

    public EventQuickActionListener(EventAdapter host, Data_Event item) {
        this.host = host;
        event = item;

    }

    @Override
    public void onClick(View v) {

        Intent intent;

        switch (event.type) {
            case 1:
                // Type 1 never gets the "iscancel" extra, whatever mode the adapter is in.
                intent = new Intent (host.context, Cancel_WorkMan.class);
                intent.putExtra ("data", event.json_action);
                host.context.startActivity (intent);
                break;
            case 5:
                intent = new Intent (host.context, AlertForGetRequest.class);
                intent.putExtra ("data", event.json_action);
                // In details mode the extra is added as the string "true". Otherwise it is left
                // out entirely, not set to "false".
                if (host.isShowingDetails) {
                    intent.putExtra ("iscancel", "true");
                }
                host.context.startActivity (intent);
                break;
            case 6:
                intent = new Intent (host.context, PushAsnswerRequestRepairFormWellalor.class);
                intent.putExtra ("data", event.json_action);
                if (host.isShowingDetails) {
                    intent.putExtra ("iscancel", "true");
                }
                host.context.startActivity (intent);
                break;
            case 7:
                intent = new Intent (host.context, PushChangeTimeRequest.class);
                intent.putExtra ("data", event.json_action);
                if (host.isShowingDetails) {
                    intent.putExtra ("iscancel", "true");
                }
                host.context.startActivity (intent);
                break;
            case 9:

                ShowUserEventDialog dialog = new ShowUserEventDialog (host.context, R.style.Theme_Dialog);

                if (host.isShowingDetails) {
                    // This flag is set before parseData runs, so it is already in place when the
                    // dialog reads its data.
                    dialog.hideButtons = true;
                }

                dialog.parseData (event.json_action);
                dialog.getWindow ().setBackgroundDrawable (new ColorDrawable ((Color.TRANSPARENT)));
                // The no-title feature is requested before show. Android rejects window features
                // requested after the dialog's content is added.
                dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
                dialog.setCancelable (true);
                dialog.show ();
                // This runs after show, when the dialog's layout has been inflated and
                // R.id.viewBtns can be found.
                dialog.findViewById (R.id.viewBtns).setVisibility (View.GONE);
                break;
            case 10:
                // Type 10 ignores isShowingDetails and always shows the dialog the same way.
                CancelEventDialog dialog1 =
                        new CancelEventDialog (host.context, R.style.Theme_Dialog);
                dialog1.parseData (event.json_action);
                dialog1.getWindow ().setBackgroundDrawable (new ColorDrawable ((Color.TRANSPARENT)));
                dialog1.requestWindowFeature (Window.FEATURE_NO_TITLE);
                dialog1.setCancelable (true);
                dialog1.show ();
                break;
        }

    }

}
