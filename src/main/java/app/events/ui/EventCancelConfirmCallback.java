/*
 * Runs after the user confirms cancelling an event. It rebuilds the event's json_action text into
 * JSON-like text and reads it with Gson as a Data_Event_sub. It then sends a cancel request for
 * that object's idg_r, marked as coming from the user. Declining does nothing.
 */
package app.events.ui;

import app.launch.CancelRequester;
import app.ui.callbacks.ActionCallback;
import lorrirex.org.template.datas.Data_Event_sub;
import app.util.LogHelper;

public class EventCancelConfirmCallback implements ActionCallback {

    public final EventCancelClickListener owner;

    public EventCancelConfirmCallback(EventCancelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstAction() {
        String txt = "";
        String action = owner.event.json_action;
        // A leading "[{" and a trailing "}]" become plain braces, so Gson gets a single object and
        // not an array.
        action = action.replace ("[{", "{");
        action = action.replace ("}]", "}");
        // The text splits only on CRLF pairs, so a line that ends in a bare newline stays joined
        // to the next line.
        String[] ems = action.split ("\\r\\n");

        // each "key=value" line becomes a quoted JSON pair
        for (int i = 0; i < ems.length; i++) {
            String emv = ems[i].replace ("=", "\":\"");
            txt = LogHelper.builder (txt + emv) + ((i < ems.length - 1) ? "\", \"" : "");
        }

        com.google.gson.Gson parser = new com.google.gson.Gson ();
        Data_Event_sub cancelWorkman =
                parser.fromJson (LogHelper.concat (txt, ""), Data_Event_sub.class);

        CancelRequester cancelRequester = new CancelRequester (owner.host.context);
        cancelRequester.setCancelInfo ("" + cancelWorkman.idg_r, "");
        cancelRequester.isUser = true;
        cancelRequester.sendCancel ();
    }

    @Override
    public void onSecondAction() {

    }
}
