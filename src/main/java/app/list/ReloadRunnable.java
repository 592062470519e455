/*
 * Runs the fragment's expert search once the car-pick callback's delay has passed.
 */
package app.list;

public class ReloadRunnable implements Runnable {
    public final RequestCarSelectedCallback owner;

    public ReloadRunnable(RequestCarSelectedCallback owner1) {
        owner = owner1;
    }

    @Override
    public void run() {
        owner.owner.owner.searchExperts();
    }
}
