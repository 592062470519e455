/*
 * When run, clears exitPending on the given mainActive, setting it back to false.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.mainActive;

public class ActiveFlagReset implements Runnable {
    public final mainActive activity;

    public ActiveFlagReset(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
