/*
 * Opens the add-service screen for the current car, passing on the name extra this screen was
 * started with, plus its category and car id.
 */
package app.services.oil.handlers;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Services.Oil.AddServiceOil;
import lorrirex.org.template.Activitys.Services.Oil.ServiceOil;

public class AddServiceOpenClick implements View.OnClickListener {
    public final ServiceOil service;

    public AddServiceOpenClick(ServiceOil service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(service, AddServiceOil.class);
        intent.putExtra("name", service.getIntent().getExtras().getString("name"));
        intent.putExtra("cat", service.category);
        intent.putExtra("idCar", service.carId);
        // Set before the launch so the static callback is already in place when the add screen
        // saves; it refreshes this screen's list.
        AddServiceOil.resultCallback = new ServiceReloadCallback(this);
        service.startActivityForResult(intent, 5005);
    }
}
