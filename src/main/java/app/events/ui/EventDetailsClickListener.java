/*
 * Turns a tap on one event row into the screen for that event. Types 1, 5, 6 and 7 start an
 * activity carrying the event's json_action, while 9 and 10 build a dialog, hand it the same
 * json_action and show it. The adapter's context and its isShowingDetails flag are read at click
 * time, not when the listener is made, so a flag change reaches listeners already attached.
 */
package app.events.ui;

import android.app.Dialog;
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
 * Dispatches a click on an event by its type. Types without a case do nothing.
 */
public class EventDetailsClickListener implements View.OnClickListener {

    /**
     * Supplies the context for every intent and dialog, and the details flag that types 5, 6, 7
     * and 9 check.
     */
    public final EventAdapter host;
    /**
     * The row's event; only its type and json_action are read.
     */
    public final Data_Event event;

    public EventDetailsClickListener(EventAdapter host, Data_Event item) {
        this.host = host;
        event = item;
    }

    /**
     * Types 5, 6 and 7 open their screens with json_action as "data". They add "iscancel" only
     * while the host shows details. Type 1 never gets that flag.
     */
    @Override
    public void onClick(View v) {

        // Declared once and reused by whichever case runs; each case assigns what it uses before
        // reading it.
        Dialog dialog;
        Window window;
        ColorDrawable drawable;
        Intent intent;

        switch (event.type) {
            case 5:
                intent = new Intent (host.context, AlertForGetRequest.class);
                intent.putExtra ("data", event.json_action);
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

                // For type 9, hideButtons is set before parseData and show, so the dialog is built
                // without its buttons when details are shown.
                ShowUserEventDialog dialog1 =
                        new ShowUserEventDialog (host.context, R.style.Theme_Dialog);

                // Holds the same object as dialog1, for the Dialog calls shared with type 10.
                dialog = dialog1;

                if (host.isShowingDetails) {
                    dialog1.hideButtons = true;
                }

                dialog1.parseData (event.json_action);
                window = dialog.getWindow ();
                // A transparent window background removes the default dialog frame, and the title
                // bar is dropped too, so only the dialog's own layout is drawn.
                drawable = new ColorDrawable ((Color.TRANSPARENT));
                window.setBackgroundDrawable (drawable);
                dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
                // Being cancelable lets the back key dismiss the dialog.
                dialog.setCancelable (true);
                dialog.show ();
                break;
            // Type 10 always shows its dialog, whatever the details mode.
            case 10:
                CancelEventDialog dialog2 =
                        new CancelEventDialog (host.context, R.style.Theme_Dialog);
                dialog = dialog2;
                // CancelEventDialog gets json_action the same way, but there is no hideButtons
                // step as in type 9, so its buttons stay.
                dialog2.parseData (event.json_action);
                window = dialog.getWindow ();
                drawable = new ColorDrawable ((Color.TRANSPARENT));
                window.setBackgroundDrawable (drawable);
                dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
                dialog.setCancelable (true);
                dialog.show ();
                break;
            case 1:
                intent = new Intent (host.context, Cancel_WorkMan.class);
                intent.putExtra ("data", event.json_action);
                host.context.startActivity (intent);
                break;
        }

    }
}
