package app.list;

import app.callbacks2.ExpiryStore;
import app.net.upload.ApiClient;

import com.yoozcar.app.R;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

/**
 * Handles event loading. Failures show a retry dialog, and successes are cached before the events
 * are loaded.
 */
public class ResponseHandler implements ApiClient.ApiCallback {
    public final EventGroupFragment parent;
    public final ExpiryStore session;
    public final String requestId;

    public ResponseHandler(EventGroupFragment parent1, ExpiryStore session1, String requestId1) {
        parent = parent1;
        session = session1;
        requestId = requestId1;
    }

    @Override
    public void onResult(String error) {
        // The reports tab was left before the reply came: it loads again when shown.
        if (!parent.isAdded())
            return;
        // The error text is ignored. The loading dialog switches to the error type with a retry
        // button and no cancel button.
        EventGroupFragment fragment = parent;
        RetryOnErrorListener listener = new RetryOnErrorListener(this);
        fragment.loadingView.changeAlertType(SweeftLoading.ERROR_TYPE);
        fragment.loadingView.setTitleText(fragment.getString(R.string.error_message));
        fragment.loadingView.setContentText(fragment.getString(R.string.error_message_content));
        fragment.loadingView.setConfirmText(fragment.getString(R.string.tryagin));
        fragment.loadingView.setConfirmClickListener(listener);
        fragment.loadingView.showConfirmButton(true);
        fragment.loadingView.showCancelButton(false);
    }

    @Override
    public void onResultWithMessages(String data, String[] message) {
        if (!parent.isAdded())
            return;
        // "-1" or any payload of 5 characters or fewer counts as a failure, e.g. "[]" shows the
        // retry dialog.
        if (data.equals("-1") || data.length() <= 5) {
            onResult("");
            return;
        }
        // Stores the payload under "data" with a 48-hour expiry, and only then loads events.
        parent.database.setPref("data", data);
        session.setExpiryHours(48);
        parent.loadMyEvents(requestId);
    }

}
