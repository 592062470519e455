/*
 * Permission result for mainActive. On success it starts an UpdateChecker and, for any user whose
 * type is not 0, shows the introduction. On denial it requests the permissions again.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.mainActive;
import lorrirex.org.template.App;
import app.launch.UpdateChecker;
import app.widget.PermissionRequester;

public class MainPermissionCallback implements PermissionRequester.PermissionCallback {
    public final mainActive activity;

    public MainPermissionCallback(mainActive activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        new UpdateChecker(activity);

        if (App.currentUser.type != 0) {
            mainActive.showIntroduceFor(activity);
        }
    }

    @Override
    public void onDenied() {
        // Each denial leads straight to a new request, so a user who keeps denying is asked again
        // every time.
        activity.requestPermissions();
    }
}
