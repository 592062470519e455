package app.list.code;

import app.list.EventGroupFragment;

public class ServiceCodeThousand extends EventGroupFragment {

    public ServiceCodeThousand() {
        // Differs from EventGroupFragment only in starting initialStatus at "1000".
        initialStatus = "1000";
    }

}
