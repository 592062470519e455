/*
 * Sends a check for an id with a new ApiClient on each call. CheckCallback routes the reply back
 * here and may call check again.
 */
package app.check;

import android.content.Context;

import app.callback.ResultCallback;
import app.net.upload.ApiClient;

public class CheckRequest {
	public Context context;
	public ApiClient sender;
	public int pendingCount = 0;

	public CheckRequest(Context context) {
		this.context = context;
	}


	public void check(final String checkId, ResultCallback callback) {
		sender = new ApiClient(context);
		sender.request("check-idg", checkId, new CheckCallback(this, callback, checkId));
	}


}
