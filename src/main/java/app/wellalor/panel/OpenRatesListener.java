/*
 * Starts the ShowRates activity when clicked, with no extras. The intent is built from the owning
 * fragment's activity and launched through the fragment.
 */
package app.wellalor.panel;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.WellaLor.ShowRates;

public class OpenRatesListener implements View.OnClickListener {

    public final WellaLorFragment owner;

    public OpenRatesListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.getActivity(), ShowRates.class);
        owner.startActivity(intent);
    }
}
