/*
 * Runnable whose run shows a fixed toast, saying the request has been cancelled, through the
 * AlertForGetRequest activity's showToast.
 */
package app.car.request;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;

public class ShowCancelledMessageTask implements Runnable
{
    public final AlertForGetRequest owner;
    
    public ShowCancelledMessageTask(AlertForGetRequest owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.showToast("این درخواست لغو شده است");
    }
}
