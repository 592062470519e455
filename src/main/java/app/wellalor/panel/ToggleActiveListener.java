package app.wellalor.panel;

import android.view.View;

import app.ui.dialog.DialogHelper;

import com.yoozcar.app.R;

public class ToggleActiveListener implements View.OnClickListener {

    public final WellaLorFragment owner;

    public ToggleActiveListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A new DialogHelper on each click; ActiveStateCallback reports its result through this
        // presenter.
        this.owner.presenter = new DialogHelper(this.owner.getActivity());
        // Tag "on" means currently active, so the request disables; ActiveStateCallback flips the tag on
        // success.
        if (this.owner.rootView.findViewById(R.id.btnActive).getTag().equals("on"))
            this.owner.requestActiveState("set_disable");
        else
            this.owner.requestActiveState("set_active");
    }
}
