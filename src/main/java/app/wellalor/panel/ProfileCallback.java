package app.wellalor.panel;

import app.net.upload.ApiClient;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class ProfileCallback implements ApiClient.ApiCallback {

    public final WellaLorFragment host;
    public final String first;
    public final String second;

    public ProfileCallback(WellaLorFragment host, String first, String second) {
        this.host = host;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(String result) {
        host.presenter.showRetryError(new RegisterRetryCallback(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        if (result.equals("100")){
            // The literal string "null" marks the field not sent: first "null" caches only the
            // discount, second "null" only the bio; otherwise no cached field changes.
            if (first.equals("null")){
                WellaLorFragment.panel.Discount = second;
            }else if (second.equals("null")){
                WellaLorFragment.panel.Bio = first;
            }

            // Re-binds the profile views from the cached panel values before showing success.
            host.bindProfile();
            host.presenter.showMessage("", "با موفقیت ثبت شد", null, SweeftLoading.SUCCESS_TYPE);
        }else if (result.equals("-1")){
            host.presenter.showInfo(host.requireContext().getString(R.string.invalid_info));
        }else if (result.equals("200"))
            host.presenter.showInfo(host.requireContext().getString(R.string.invalidUser));
        else
            host.presenter.showRetryError(new RegisterRetryCallback(this));

    }
}
