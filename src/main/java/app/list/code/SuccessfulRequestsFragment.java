/*
 * EventGroupFragment whose constructor presets initialStatus to the value "1000".
 */
package app.list.code;

import app.list.EventGroupFragment;

public class SuccessfulRequestsFragment extends EventGroupFragment {

    public SuccessfulRequestsFragment() {
        initialStatus = "1000";
    }

}
