package app.list.code;

import app.list.EventGroupFragment;

public class ServiceCode255 extends EventGroupFragment {

    public ServiceCode255() {
        // Differs from EventGroupFragment only in starting initialStatus at "255".
        initialStatus = "255";
    }

}
