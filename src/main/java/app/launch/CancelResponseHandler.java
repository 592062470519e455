/*
 * Reads the reply to a cancel request and shows a dialog for it. "-1" and "-100" give warnings
 * from string resources. "100" gives a success message, and confirming it runs CancelDoneListener.
 * Other codes are read by side: the user side maps the number to a status text, and the workman
 * side shows a warning for known codes. Unknown codes on the workman side, and replies with no
 * messages, offer a retry through CancelFailListener.
 */
package app.launch;

import com.yoozcar.app.R;

import app.net.upload.ApiClient;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class CancelResponseHandler implements ApiClient.ApiCallback {
	public final CancelRequester owner;

	public CancelResponseHandler(CancelRequester _owner) {
		owner = _owner;
	}

	@Override
	public void onResultWithMessages(String result, String[] messages) {
		if (result.equals("-1"))
			owner.dialogRequester.showWarning(owner.context.getResources().getString(R.string.invalidUser));
		else if (result.equals("-100"))
			owner.dialogRequester.showWarning(owner.context.getResources().getString(R.string.invalid_info));
		else if (result.equals("100")) {
			owner.dialogRequester.showMessage("درخواست با موفقیت لغو شد", "", new CancelDoneListener(this), SweeftLoading.SUCCESS_TYPE);
		} else {
			if (owner.isUser) {// user
				String _message = "کاربر درخواست را لغو کرد";
				// A result that is not a whole number makes Integer.valueOf throw here.
				int i = Integer.valueOf(result);
				switch (i) {
					case 255:
						_message = "\u062f\u0631\u0627\u0646\u062a\u0638\u0627\u0631";
						break;
					case 1:
						_message = "درخواست تایید شد";
						break;
					case 2:
						_message = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u063a\u06cc\u0631 \u0632\u0645\u0627\u0646 \u0635\u0627\u062f\u0631 \u0634\u062f";
						break;
					case 3:
						_message = "هیچ نوبتی داده نشد";
						break;
					case 4:
						_message = "درخواست زمان پذیرفته شد";
						break;
					// Code 5 keeps the message set before the switch.
					case 5:
						break;
					case 6:
						_message = "استادکار درخواست را لغو کرد";
						break;
					case 7:
						_message = "فاکتور صدور شده";
						break;
					case 8:
						_message = "نظر با موفقیت انجام شد";
						break;
					case 9:
						_message = "ناموفق";
						break;
					// Any number outside 1 to 9 and 255 gets a fallback text.
					default:
						_message = "\u0648\u0636\u0639\u06cc\u062a \u0646\u0627\u0645\u0639\u0644\u0648\u0645";
						break;
				}
				// The user side never offers a retry; every code ends in a warning.
				owner.dialogRequester.showMessage(_message, "", null, SweeftLoading.WARNING_TYPE);
			} else {// workman
				// On the workman side only 2, 3, 4, 5, 6 and 8 have messages. Codes such as 1 or 7
				// reach the retry dialog.
				if (result.equals("2"))
					owner.dialogRequester.showMessage("توسط شخص دیگری تایید شد", "", null, SweeftLoading.WARNING_TYPE);
				else if (result.equals("3"))
					owner.dialogRequester.showMessage("کاربر درخواست را لغو کرد", "", null, SweeftLoading.WARNING_TYPE);
				else if (result.equals("4"))
					owner.dialogRequester.showMessage("", "درخواست توسط همین کاربر قبلا لغو شده است", null, SweeftLoading.WARNING_TYPE);
				else if (result.equals("5"))
					owner.dialogRequester.showMessage("در انتظار زمان تایید کاربر", "", null, SweeftLoading.WARNING_TYPE);
				else if (result.equals("6"))
					owner.dialogRequester.showMessage("کاربر زمان را نپذیرفت", "", null, SweeftLoading.WARNING_TYPE);
				else if (result.equals("8"))
					owner.dialogRequester.showMessage("درخواست بصورت سیستمی لغو شد", "", null, SweeftLoading.WARNING_TYPE);
				else
					owner.dialogRequester.showRetryError(new CancelFailListener(this));
			}
		}
	}

	@Override
	public void onResult(String result) {
		// A reply without messages always offers a retry, which resends the same body.
		owner.dialogRequester.showRetryError(new CancelFailListener(this));
	}
}
