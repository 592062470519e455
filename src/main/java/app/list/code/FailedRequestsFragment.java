/*
 * EventGroupFragment whose constructor sets initialStatus to "2000" before use.
 */
package app.list.code;

import app.list.EventGroupFragment;

public class FailedRequestsFragment extends EventGroupFragment {

    public FailedRequestsFragment() {
        initialStatus = "2000";
    }

}
