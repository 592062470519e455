/*
 * Click listener that gives PushChangeTimeRequest a new DialogHelper as its requestManager,
 * replacing any earlier one. It then calls acceptTimeFrom with an empty string.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.PushChangeTimeRequest;

import app.ui.dialog.DialogHelper;

public class PushChangeStartListener implements View.OnClickListener
{
    public final PushChangeTimeRequest owner;
    
    public PushChangeStartListener(PushChangeTimeRequest owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        this.owner.requestManager = new DialogHelper(this.owner);
        PushChangeTimeRequest.acceptTimeFrom(this.owner, "");
    }
}
