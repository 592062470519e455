/*
 * Handles the server reply to sending or editing a post. The status code chooses a dialog:
 * success, identity error, user error or retry. Retry and success dialogs carry callbacks built
 * from this handler's activity and post id.
 */
package app.feed.ui;

import app.net.upload.ApiClient;

import lorrirex.org.template.Activitys.sendPost.AddEdit_Post;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public final class PostResponseHandler implements ApiClient.ApiCallback {
    public final AddEdit_Post activity;
    public final String postId;

    @Override
    public void onResult(String response) {

        // A plain result without messages is always treated as a failure and offers a retry.
        activity.getDialogHelper().showRetryError(new PostResendCallback(this));
    }

    @Override
    public void onResultWithMessages(String response, String[] otherResponse) {

        String message;
        // "-9n-" means the post is new, not edited
        if (!"-9n-".equals(activity.getPostId())) {
            message = "پست شما با موفقیت ویرایش شد";
        } else {
            message = "پست شما با موفقیت ارسال شد";
        }
        // Example: "100" after an edit shows the edited-success message and then returns to the
        // main screen. Any code other than "100", "-1" or "2" offers a resend.
        switch (response) {
            case "100":
                activity.getDialogHelper().showMessage("", message, new OpenMainCallback(this), SweeftLoading.SUCCESS_TYPE);
                break;
            case "-1":
                activity.getDialogHelper().showIdentityError();
                break;
            case "2":
                activity.getDialogHelper().showUserError();
                break;
            default:
                activity.getDialogHelper().showRetryError(new PostResendCallback(this));
                break;
        }
    }

    public PostResponseHandler(AddEdit_Post activity, String postId) {
        this.activity = activity;
        this.postId = postId;
    }
}
