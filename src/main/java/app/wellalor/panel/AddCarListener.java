/*
 * On a service item tap, opens AddCar in selection mode and hands it a ServicePickListener
 * carrying the tapped position.
 */
package app.wellalor.panel;

import android.content.Intent;

import app.events.ui.ServiceContentAdapter;

import lorrirex.org.template.Activitys.Customer.AddCar;

public class AddCarListener implements ServiceContentAdapter.ItemClickCallback {

    public final ServicesFragment host;

    @Override
    public void onItemAction(int position, final String data) {
        Intent intent = new Intent(host.getActivity(), AddCar.class);
        intent.putExtra("select", "true");
        host.getActivity().startActivity(intent);
        // The listener is static and shared, so each tap replaces the previous one and only the
        // latest position is used.
        AddCar.carSelectListener = new ServicePickListener(this, position);
    }

    public AddCarListener(ServicesFragment servicesFragment) {
        host = servicesFragment;
    }
}
