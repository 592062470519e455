/*
 * Click listener that clears the activity's notifications and then opens a CancelRequester dialog
 * for the pushed request, identified by its group request id and private key. It leaves isUser at
 * its default.
 */
package app.car.request;

import android.view.View;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;

import app.launch.CancelRequester;

public class RequestCancelClickListener implements View.OnClickListener
{
    public final AlertForGetRequest owner;
    
    public RequestCancelClickListener(AlertForGetRequest owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.clearNotifications();
        CancelRequester cancelRequester = new CancelRequester(owner);
        cancelRequester.setCancelInfo(owner.dataGetPushRequest.getId_group_request(), owner.dataGetPushRequest.getKey_private());
        cancelRequester.showCancelDialog();
    }
}
