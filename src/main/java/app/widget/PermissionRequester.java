/*
 * Requests runtime permissions for an activity and reports the outcome through PermissionCallback.
 * requestPermissions first stores the activity, request code and callback. It reports success at
 * once below Android 6.0 or when every permission is already granted, and otherwise asks the
 * system only for the missing permissions. The activity must forward its
 * onRequestPermissionsResult to this object, which ignores other request codes. One request is
 * tracked at a time, because each new call overwrites the stored fields.
 */
package app.widget;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {

    public Activity activity;
    public int requestCode;
    public PermissionCallback callback;

    public interface PermissionCallback {
        void onSuccess();
        void onDenied();
    }

    public void requestPermissions(Activity activity, String[] permissions,
                                       int requestCode, PermissionCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;

        boolean isAndroid6 = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (!isAndroid6) {
            this.callback.onSuccess();
            return;
        }

        // Filter already granted permissions
        List<String> needRequestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (androidx.core.content.PermissionChecker.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissions.add(permission);
            }
        }

        String[] requestPermissions = needRequestPermissions.toArray(new String[]{});
        if (requestPermissions.length == 0) {
            this.callback.onSuccess();
            return;
        }

        androidx.core.app.ActivityCompat.requestPermissions(this.activity, requestPermissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            // Return if do not match with request code
            return;
        }

        // This starts false when the result array is empty, so an empty array is reported as
        // denied.
        boolean allGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            callback.onSuccess();
        } else {
            callback.onDenied();
        }
    }
}
