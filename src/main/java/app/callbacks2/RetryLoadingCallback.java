package app.callbacks2;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

/**
 * Retry action for the events error dialog. It calls loadEvents on the SubEvents screen held by
 * its EventsResponse.
 */
public class RetryLoadingCallback implements SweeftLoading.OnRetry {
    public final EventsResponse owner;

    public RetryLoadingCallback(EventsResponse events) {
        this.owner = events;
    }

    @Override
    public void onRetry() {
        owner.events.loadEvents();
    }
}
