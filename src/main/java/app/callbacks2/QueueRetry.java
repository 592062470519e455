/*
 * Retry action for QueueCarsCallback: confirming reloads the work history of its QueueCars screen.
 */
package app.callbacks2;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class QueueRetry implements SweeftLoading.OnConfirmListener {
    public final QueueCarsCallback owner;

    public QueueRetry(QueueCarsCallback queueCarsCallback) {
        this.owner=queueCarsCallback;
    }

    @Override
    public void onConfirm() {
        owner.cars.loadWorkHistory();
    }
}
