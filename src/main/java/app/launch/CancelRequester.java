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

	public boolean isUser = false;
	public ApiClient requestSender;
	public DialogHolder itemListener;

	public CancelRequester(Context context) {
		this.context = context;
		dialogRequester = new DialogHelper(context);
	}


	/**
	 * Sends itemListener as the request body, so setCancelInfo should run first.
	 */
	public final void sendCancel() {
		requestSender = new ApiClient(context);
		dialogRequester.showLoading(requestSender);
		// isUser picks the endpoint and also how CancelResponseHandler reads the result.
		requestSender.requestJson(isUser ? "cancel_user" : "cancel_workman",
				itemListener,
				new CancelResponseHandler(this));
	}


	/**
	 * Shows the list of reasons; picking any item sends the cancel request.
	 */
	public void showCancelDialog() {
		e.a.a.h_2.a_2 iDialog = new e.a.a.h_2.a_2(context);
		// Uses the same font file as FontType.IRANSANS_NORMAL.
		iDialog.S = iDialog.T = Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf");
		iDialog.c = e.a.a.d_2.START;
		iDialog.f = iDialog.d = e.a.a.d_2.END;
		iDialog.b_4 = "لطفا دلیل لغو درخواست را بیان کنید";
		iDialog.a(R.array.cancelArray);
		iDialog.E = new ItemClickListener(this);
		iDialog.G = null;
		iDialog.b();
	}

	public void setCancelInfo(String id, String statue) {
		itemListener = new DialogHolder();
		DialogHolder holder = itemListener;
	}


	/**
	 * Instances are created only through setCancelInfo.
	 */
	public class DialogHolder {
		private DialogHolder() {
		}
	}


}
