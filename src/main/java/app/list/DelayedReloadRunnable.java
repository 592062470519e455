/*
 * Runs the fragment's expert search after the category callback's delay, reaching the fragment
 * through the callback and its picker.
 */
package app.list;

public class DelayedReloadRunnable implements Runnable {
    public final CategoryResultCallback owner;

    public DelayedReloadRunnable(CategoryResultCallback owner1) {
        owner = owner1;
    }

    @Override
    public void run() {
        owner.owner.owner.searchExperts();
    }
}
