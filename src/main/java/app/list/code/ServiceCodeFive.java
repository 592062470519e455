package app.list.code;

import app.list.EventGroupFragment;

public class ServiceCodeFive extends EventGroupFragment {

    public ServiceCodeFive() {
        // Differs from EventGroupFragment only in starting initialStatus at "5".
        initialStatus = "5";
    }

}
