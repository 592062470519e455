/*
 * Reacts to a result string for a MyFirebaseMessagingService: only on "ok" does it open
 * AlertForGetRequest with the service's pushBody as "data", then vibrate, wake the device and post
 * a notification.
 */
package app.callbacks;

import android.content.Intent;

import app.callback.ResultCallback;
import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;
import lorrirex.org.template.MyFirebaseMessagingService;

public class MessageListener implements ResultCallback 
{
	public final MyFirebaseMessagingService service;

	public MessageListener ( MyFirebaseMessagingService service )
	{
		this.service = service;
	}

	@Override
	public void onResult ( String res )
	{
		if(res.equals("ok"))
		{
			Intent intent = new Intent(service, AlertForGetRequest.class);
			intent.putExtra("data",service.pushBody);
			// NEW_TASK is needed because the activity is started from a Service context, not an
			// Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);

			service.vibrateAndWake();
			MyFirebaseMessagingService.showNotificationFor(service, "یک درخواست نوبت برای شما ارسال شد",0);
		}
	}
}
