package app.events.ui;

import android.view.View;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.Data_Event;

import common.util.TextFormatter;

public class EventCancelClickListener implements View.OnClickListener {

    public final EventAdapter host;
    public final Data_Event event;

    public EventCancelClickListener(EventAdapter host, Data_Event item) {
        this.host = host;
        event = item;
    }

    /**
     * Only asks for confirmation here. EventCancelConfirmCallback does the cancel on confirm, and
     * the prompt uses the application context.
     */
    @Override
    public void onClick(View v) {

        EventCancelConfirmCallback callback = new EventCancelConfirmCallback (this);
        TextFormatter.confirm (App.appContext, "آیا اطمینان به لغو دارید", callback);

    }
}
