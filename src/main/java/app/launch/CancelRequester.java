/*
 * Runs a cancel request. setCancelInfo builds the body. showCancelDialog lists the reasons from
 * cancelArray, and picking one fills the reason and calls sendCancel. sendCancel shows a loading
 * dialog tied to a new ApiClient and posts the body as JSON. CancelResponseHandler then shows the
 * outcome or offers a retry.
 */
package app.launch;

import android.content.Context;
import android.graphics.Typeface;

import com.yoozcar.app.R;

import app.callback.ResultCallback;
import app.net.upload.ApiClient;
import app.ui.dialog.DialogHelper;

public class CancelRequester {
	public Context context;
	public DialogHelper dialogRequester;
	public ResultCallback callback;

	/**
	 * Picks the endpoint and how CancelResponseHandler reads reply codes: true means the user
	 * side, false the workman side.
	 */
	public boolean isUser = false;
	public ApiClient requestSender;
	public CancelInfo cancelInfo;

	public CancelRequester(Context context) {
		this.context = context;
		dialogRequester = new DialogHelper(context);
	}


	/**
	 * Sends cancelInfo as the request body, so setCancelInfo should run first.
	 */
	public final void sendCancel() {
		requestSender = new ApiClient(context);
		dialogRequester.showLoading(requestSender);
		// The user side posts to cancel_user and the workman side to cancel_workman.
		requestSender.requestJson(isUser ? "cancel_user" : "cancel_workman",
				cancelInfo,
				new CancelResponseHandler(this));
	}


	public void showCancelDialog() {
		com.afollestad.materialdialogs.MaterialDialog.Builder iDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
		// The same asset font is used for the title and the list items.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf");
		iDialog.typeface(typeface, typeface);
		iDialog.titleGravity(com.afollestad.materialdialogs.GravityEnum.START);
		iDialog.itemsGravity(com.afollestad.materialdialogs.GravityEnum.END).contentGravity(com.afollestad.materialdialogs.GravityEnum.END);
		iDialog.title("لطفا دلیل لغو درخواست را بیان کنید");
		iDialog.items(R.array.cancelArray);
		iDialog.itemsCallback(new CancelReasonClickListener(this));
		iDialog.show();
	}

	/**
	 * Each call replaces the earlier body. reason stays null until a list item is picked.
	 */
	public void setCancelInfo(String id, String privateKey) {
		cancelInfo = new CancelInfo();
		cancelInfo.Id_group_request = id;
		cancelInfo.key_private = privateKey;
	}


	/**
	 * Only CancelRequester creates these, through the private constructor.
	 */
	public class CancelInfo {
		// Sent as the cancel body: group id, private key and the 1-based reason from cancelArray.
		public String Id_group_request, key_private, reason;
		private CancelInfo() {
		}
	}


}
