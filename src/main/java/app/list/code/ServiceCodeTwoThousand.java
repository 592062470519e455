package app.list.code;

import app.list.EventGroupFragment;

public class ServiceCodeTwoThousand extends EventGroupFragment {

    public ServiceCodeTwoThousand() {
        // Differs from EventGroupFragment only in starting initialStatus at "2000".
        initialStatus = "2000";
    }

}
