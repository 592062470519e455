package app.list.code;

import app.list.EventGroupFragment;

public class ServiceCodeTwo extends EventGroupFragment {

    public ServiceCodeTwo() {
        // Differs from EventGroupFragment only in starting initialStatus at "2".
        initialStatus = "2";
    }

}
