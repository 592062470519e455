/*
 * EventGroupFragment preset at construction with initialStatus set to "6".
 */
package app.list.code;

import app.list.EventGroupFragment;

public class WorkmanCancelledRequestsFragment extends EventGroupFragment {

    public WorkmanCancelledRequestsFragment() {
        initialStatus = "6";
    }

}
