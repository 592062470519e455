/*
 * Retry action for the car-price error dialog. It calls CarPrices.reload with the screen held by
 * the CarPricesResponse that created it.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.CarPrices;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class CarPricesRetry implements SweeftLoading.OnRetry {
    public final CarPricesResponse owner;

    public CarPricesRetry(CarPricesResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        CarPrices.reload(owner.prices);
    }
}
