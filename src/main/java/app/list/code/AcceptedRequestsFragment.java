/*
 * EventGroupFragment preset with initialStatus "1" when it is constructed.
 */
package app.list.code;

import app.list.EventGroupFragment;

public class AcceptedRequestsFragment extends EventGroupFragment {

    public AcceptedRequestsFragment() {
        initialStatus = "1";
    }

}
