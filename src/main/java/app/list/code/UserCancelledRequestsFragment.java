/*
 * EventGroupFragment variant starting with initialStatus "5" from its constructor.
 */
package app.list.code;

import app.list.EventGroupFragment;

public class UserCancelledRequestsFragment extends EventGroupFragment {

    public UserCancelledRequestsFragment() {
        initialStatus = "5";
    }

}
