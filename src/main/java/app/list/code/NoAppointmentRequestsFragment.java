/*
 * EventGroupFragment variant starting with initialStatus "3" from its constructor.
 */
package app.list.code;

import app.list.EventGroupFragment;

public class NoAppointmentRequestsFragment extends EventGroupFragment {

    public NoAppointmentRequestsFragment() {
        initialStatus = "3";
    }

}
