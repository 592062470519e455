package app.list.code;

import app.list.EventGroupFragment;

public class ServiceCodeOne extends EventGroupFragment {

    public ServiceCodeOne() {
        // Differs from EventGroupFragment only in starting initialStatus at "1".
        initialStatus = "1";
    }

}
