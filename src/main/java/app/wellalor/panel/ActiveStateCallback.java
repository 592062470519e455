/*
 * Applies the server reply to the active-state toggle on the host fragment's views and on the
 * cached current user.
 */
package app.wellalor.panel;

import lorrirex.org.template.App;

import app.net.upload.ApiClient;

import com.yoozcar.app.R;

/**
 * Handles the reply to the active/inactive toggle; retries reuse the same command.
 */
public class ActiveStateCallback implements ApiClient.ApiCallback {

    public final WellaLorFragment host;
    public final String command;

    public ActiveStateCallback(WellaLorFragment host, String command) {
        this.host = host;
        this.command = command;
    }

    /**
     * A reply without messages is treated as a failure and offers a retry.
     */
    @Override
    public void onResult(String result) {
        host.presenter.showRetryError(new ActiveStateRetryCallback(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        // "100" is success, "-1" and "200" show an info message, and any other code offers a
        // retry.
        if (result.equals("100")){
            host.presenter.dismiss();
            // The tag holds the state from before the request. On success the tag, switch image,
            // label and isActiveWork all flip together, so the next click sends the opposite
            // command.
            if (host.activeButton.getTag().equals("on")) {
                host.activeButton.setTag("off");
                host.stateImage.setImageResource(R.drawable.swich_off);
                host.stateText.setText("دریافت نوبت غیرفعال");
                App.currentUser.isActiveWork = 0;
            }else {
                host.activeButton.setTag("on");
                host.stateImage.setImageResource(R.drawable.switch_on);
                host.stateText.setText("دریافت نوبت فعال");
                App.currentUser.isActiveWork = 1;
            }
        }else if (result.equals("-1")){
            host.presenter.showInfo(host.requireContext().getString(R.string.invalid_info));
        }else if (result.equals("200"))
            host.presenter.showInfo(host.requireContext().getString(R.string.invalidUser));
        else
            host.presenter.showRetryError(new ActiveStateRetryCallback(this));
    }
}
