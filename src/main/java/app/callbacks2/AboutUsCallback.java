/*
 * Handles the reply to the about-us content request for an AboutUs screen. A failed request or a
 * short reply shows an error with a retry that reloads the screen through AboutUsRetry. A reply
 * longer than five characters is treated as HTML and shown on the screen.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.AboutUs;

import com.yoozcar.app.R;

import app.net.upload.ApiClient;

public class AboutUsCallback implements ApiClient.ApiCallback {
    public final AboutUs owner;

    public AboutUsCallback(AboutUs aboutUs) {
        this.owner=aboutUs;
    }

    @Override
    public void onResult(String result) {
        // The failure path only offers a retry, whatever the result string is.
        owner.showErrorWithRetry(new AboutUsRetry(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        // "-1" and "-100" show a message and then reach the length test. Both are at most five
        // characters, so the retry prompt is shown as well.
        if (result.equals("-1")){
            owner.showSimpleMessage("",owner.getResources().getString(R.string.invalidUser));
        }else if (result.equals("-100")){
            owner.showSimpleMessage("",owner.getResources().getString(R.string.invalid_info));
        }
        // "-2" is the only short code that ends without a retry prompt.
        if (! result.equals("-2")) {
            if (result.length()>5){
                owner.setHtmlContent(result);
            }else {
                owner.showErrorWithRetry(new AboutUsRetry(this));
            }
        }
    }
}
