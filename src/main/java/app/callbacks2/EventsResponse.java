/*
 * Handles the events API reply for SubEvents. onResult, a "-1" reply, or any reply of five
 * characters or fewer shows an error with a RetryLoadingCallback. Any other reply is cached raw
 * and the event list is shown.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.SubEvents;
import app.net.upload.ApiClient;

public class EventsResponse implements ApiClient.ApiCallback {
    public final SubEvents events;
    public final ExpiryStore dataStore;

    public EventsResponse(SubEvents events, ExpiryStore dataStore) {
        this.events = events;
        this.dataStore = dataStore;
    }

    @Override
    public void onResult(String s) {
        events.showErrorWithRetry(new RetryLoadingCallback(this));
    }

    @Override
    public void onResultWithMessages(final String result, String[] messageInfo) {
        // Example: "-1" or "[]" is an error, while a six-character reply is cached.
        if (result.equals("-1") || result.length() <= 5) {
            events.showErrorWithRetry(new RetryLoadingCallback(this));
        } else {
            events.dataStore.setPref("data", result);
            // The 48-hour expiry is set before the list is shown.
            dataStore.setExpiryHours(48);
            events.showEventList();
        }
    }
}
