/*
 * EventGroupFragment whose constructor sets initialStatus to "2" before use.
 */
package app.list.code;

import app.list.EventGroupFragment;

public class TimeChangeRequestsFragment extends EventGroupFragment {

    public TimeChangeRequestsFragment() {
        initialStatus = "2";
    }

}
