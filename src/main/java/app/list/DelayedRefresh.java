package app.list;

/**
 * Runnable that calls refresh on its owner's list when it runs.
 */
public class DelayedRefresh implements Runnable {

    public final ListOwner owner;

    public DelayedRefresh(ListOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.list.refresh();
    }
}
