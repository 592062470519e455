/*
 * Reads the server's reply to a delete-post request and shows the matching dialog through the
 * adapter's dialogHelper. A reply of "100" shows a success dialog whose confirm goes to
 * ReloadAfterDeleteListener. Other unlisted replies and the plain onResult path offer a retry that
 * calls deletePost again with the same postId.
 */
package app.feed.ui;

import app.net.upload.ApiClient;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

public class DeletePostCallback implements ApiClient.ApiCallback {

    public DeletePostCallback( InstaContentAdapter host, String postId) {
        this.host = host;
        this.postId = postId;
    }

    public final InstaContentAdapter host;
    public final String postId;
    @Override public void onResultWithMessages(String response, String[] messages) {
        if (response.equals("-1") ) {
            host.dialogHelper.showIdentityError();
        }

        else if (response.equals( "2")){
            host.dialogHelper.showUserError();
        } else if (response.equals("200"))
            host.dialogHelper.showMessage("", "کاربرگرامی متاسفانه ثبت نشد",null,SweeftLoading.WARNING_TYPE);
        else  if (response.equals( "100")){
            host.dialogHelper.showMessage("حذف پست با موفقیت انجام شد", "",new ReloadAfterDeleteListener(this),SweeftLoading.SUCCESS_TYPE);
        }
        else {
            // Any reply other than "-1", "2", "200" and "100" lands here, the empty string
            // included.
            host.dialogHelper.showRetryError(new DeletePostRetryListener(this));
        }


    }

    /**
     * This path always ends in the retry dialog, whatever s holds.
     */
    @Override public void onResult(String s) {
        host.dialogHelper.showRetryError(new DeletePostRetryListener(this));
    }
}
