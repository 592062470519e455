/*
 * EventGroupFragment preset with initialStatus "4" when it is constructed.
 */
package app.list.code;

import app.list.EventGroupFragment;

public class TimeAcceptedRequestsFragment extends EventGroupFragment {

    public TimeAcceptedRequestsFragment() {
        initialStatus = "4";
    }

}
