/*
 * Reacts to a permission request on the Login screen: success starts an UpdateChecker for the
 * login, and denial asks for storage permissions again.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.Login;

import app.launch.UpdateChecker;
import app.widget.PermissionRequester;

public class LoginFlowCallback implements PermissionRequester.PermissionCallback {
        public final Login login;

        public LoginFlowCallback(Login login) {
            this.login = login;
        }

        @Override
        public void onSuccess() {
            // The UpdateChecker is created for its constructor's effects; no reference is kept.
            new UpdateChecker(this.login);
        }

        @Override
        public void onDenied() {
            this.login.requestStoragePermissions();
        }
    }
