/*
 * Applies the server reply to a profile save on the host fragment. On success it updates the
 * shared panel's cached bio or discount and refreshes the view.
 */
package app.wellalor.panel;

import app.net.upload.ApiClient;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class ProfileCallback implements ApiClient.ApiCallback {

    public final WellaLorFragment host;
    public final String bio;
    public final String discount;

    public ProfileCallback(WellaLorFragment host, String bio, String discount) {
        this.host = host;
        this.bio = bio;
        this.discount = discount;
    }

    /**
     * A reply without messages counts as a failure. The retry callback wraps this instance, so a
     * retry carries the same bio and discount.
     */
    @Override
    public void onResult(String result) {
        host.presenter.showRetryError(new ProfileRetryCallback(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        // "-1" and "200" show info messages; any other code offers a retry.
        if (result.equals("100")){
            // The literal string "null" marks the field not sent: bio "null" caches only the
            // discount, discount "null" only the bio; otherwise no cached field changes.
            if (bio.equals("null")){
                WellaLorFragment.panel.Discount = discount;
            }else if (discount.equals("null")){
                WellaLorFragment.panel.Bio = bio;
            }

            // Rebinds the profile from the panel after the cache update above, then shows a
            // success message.
            host.bindProfile();
            host.presenter.showMessage("", "با موفقیت ثبت شد", null, SweeftLoading.SUCCESS_TYPE);
        }else if (result.equals("-1")){
            host.presenter.showInfo(host.requireContext().getString(R.string.invalid_info));
        }else if (result.equals("200"))
            host.presenter.showInfo(host.requireContext().getString(R.string.invalidUser));
        else
            host.presenter.showRetryError(new ProfileRetryCallback(this));

    }
}
