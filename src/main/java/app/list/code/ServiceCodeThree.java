package app.list.code;

import app.list.EventGroupFragment;

public class ServiceCodeThree extends EventGroupFragment {

    public ServiceCodeThree() {
        // Differs from EventGroupFragment only in starting initialStatus at "3".
        initialStatus = "3";
    }

}
