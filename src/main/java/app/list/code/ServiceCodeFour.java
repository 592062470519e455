package app.list.code;

import app.list.EventGroupFragment;

public class ServiceCodeFour extends EventGroupFragment {

    public ServiceCodeFour() {
        // Differs from EventGroupFragment only in starting initialStatus at "4".
        initialStatus = "4";
    }

}
