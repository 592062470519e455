package app.list.code;

import app.list.EventGroupFragment;

public class ServiceCodeSix extends EventGroupFragment {

    public ServiceCodeSix() {
        // Differs from EventGroupFragment only in starting initialStatus at "6".
        initialStatus = "6";
    }

}
