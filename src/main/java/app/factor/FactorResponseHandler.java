/*
 * Handles the reply to a factor-details request. Codes -100, -1 and -2 each show a message. A
 * failed call shows an error screen whose retry repeats the load.
 */
package app.factor;

import lorrirex.org.template.Activitys.WellaLor.AddFactor;

import com.yoozcar.app.R;

import app.net.upload.ApiClient;

public class FactorResponseHandler implements ApiClient.ApiCallback {
    public final AddFactor screen;
    public final String factorId;
    public final boolean refresh;

    public FactorResponseHandler(AddFactor screen, String factorId, boolean refresh) {
        this.screen = screen;
        this.factorId = factorId;
        this.refresh = refresh;
    }

    @Override
    public void onResultWithMessages(String s, String[] strings) {
        if (s.equals("-100")) {
            screen.showSimpleMessage("", screen.getResources().getString(R.string.invalid_info));
        } else if (s.equals("-1")) {
            screen.showSimpleMessage("", screen.getResources().getString(R.string.invalidUser));
        } else if (s.equals("-2"))
            screen.showSimpleMessage("", "متاسفانه موردی یافت نشد");
        else if (s.length() > 5) {
            // Content is shown first, then parseFactors fills the list from the raw reply.
            screen.showContent();
            AddFactor.parseFactors(screen, s);

        } else {
            screen.showErrorWithRetry(new FactorLoadingRetryListener(this));
        }
    }

    @Override
    public void onResult(String s) {
        screen.showErrorWithRetry(new FactorLoadingRetryListener(this));
    }
}
