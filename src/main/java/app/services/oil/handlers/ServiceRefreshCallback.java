/*
 * When the dialog it is given to is confirmed, asks the ServiceOil screen to reload its services
 * through reloadServices.
 */
package app.services.oil.handlers;

import app.ui.dialog.DialogHelper;

import lorrirex.org.template.Activitys.Services.Oil.ServiceOil;

public class ServiceRefreshCallback implements DialogHelper.ConfirmCallback {
    public final ServiceOil service;
    public ServiceRefreshCallback(ServiceOil service) { this.service = service; }
    @Override
    public void onConfirm() {
        service.reloadServices();
    }
}
