package app.branelix.handlers;

import app.widget.PermissionRequester;

import lorrirex.org.template.Activitys.branelix.ContentBranelix;

import common.util.TextFormatter;

/**
 * Handles the result of the call permission request for the payment dial.
 */
public class DialPermissionDialogCallback implements PermissionRequester.PermissionCallback {
    public final ContentBranelix activity;

    public DialPermissionDialogCallback(ContentBranelix activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        // A denial leaves the fine as it is; the pay button asks for the permission again.
    }

    @Override
    public void onSuccess() {
        // Only once permission is granted is the user asked to confirm before the call starts.
        TextFormatter.confirm(activity,
                "کاربر گرامی پرداخت شما از طریق *733# انجام میگردد، آیا تمایل به پرداخت دارید؟",
                new DialConfirmCallback(this));
    }
}
