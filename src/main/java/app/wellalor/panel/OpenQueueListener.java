/*
 * Starts the QueueCars activity when clicked, with no extras. The intent is built from the owning
 * fragment's activity and launched through the fragment.
 */
package app.wellalor.panel;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.QueueCars;

public class OpenQueueListener implements View.OnClickListener {

    public final WellaLorFragment owner;

    public OpenQueueListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent2 = new Intent(owner.getActivity(), QueueCars.class);
        owner.startActivity(intent2);
    }
}
