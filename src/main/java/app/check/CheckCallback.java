/*
 * Handles the reply to a "check-idg" request. A plain result adds one to the request's
 * pendingCount and sends the same check again. A message reply reports "ok" only when the code is
 * "255".
 */
package app.check;

import app.callback.ResultCallback;
import app.net.upload.ApiClient;

public class CheckCallback implements ApiClient.ApiCallback {
	public final CheckRequest request;
	public final ResultCallback callback;
	public final String checkId;

	public CheckCallback(CheckRequest request, ResultCallback callback, String checkId) {
		this.request = request;
		this.callback = callback;
		this.checkId = checkId;
	}

	@Override
	public void onResult(String result) {
		// The attempt is counted before the check is repeated with the same id and callback.
		request.pendingCount++;
		request.check(checkId, callback);
	}

	@Override
	public void onResultWithMessages(String result, String[] messages) {
		if (result.equals("255")) {
			callback.onResult("ok");
		}
	}


}
