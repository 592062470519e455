/*
 * EventGroupFragment preset at construction with initialStatus set to "255".
 */
package app.list.code;

import app.list.EventGroupFragment;

public class PendingRequestsFragment extends EventGroupFragment {

    public PendingRequestsFragment() {
        initialStatus = "255";
    }

}
