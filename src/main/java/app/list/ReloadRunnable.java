package app.list;

public class ReloadRunnable implements Runnable {
    public final CarSelectedCallback2 owner;

    public ReloadRunnable(CarSelectedCallback2 owner1) {
        owner = owner1;
    }

    @Override
    public void run() {
        owner.owner.owner.searchExperts();
    }
}
