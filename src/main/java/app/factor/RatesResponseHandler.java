package app.factor;

import lorrirex.org.template.Activitys.WellaLor.ShowRates;
import lorrirex.org.template.datas.RATES;

import com.google.gson.Gson;
import com.yoozcar.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import app.net.upload.ApiClient;

public class RatesResponseHandler implements ApiClient.ApiCallback {
    public final ShowRates screen;

    public RatesResponseHandler(ShowRates screen) {
        this.screen = screen;
    }

    @Override
    public void onResultWithMessages(String s, String[] strings) {
        // Here the invalid-info code is "100", not "-100" as in FactorResponseHandler.
        if (s.equals("-1")) {
            screen.showSimpleMessage("", screen.getResources().getString(R.string.invalidUser));
        } else if (s.equals("100")) {
            screen.showSimpleMessage("", screen.getResources().getString(R.string.invalid_info));
        } else if (s.length() > 5) {
            // Replies over five characters are a one-element array; the screen's client takes the
            // object out of it before Gson parses it into RATES.
            RATES rates = new Gson().fromJson(screen.responseDecoder.firstJsonObject(s), RATES.class);
            screen.hideProgress();
            screen.showRates(rates.r1, rates.r2, rates.r3, rates.r4, rates.r5);
            MaterialRatingBar ring = screen.findViewById(R.id.ring);
            // Disabled so the bar only displays the rating.
            ring.setEnabled(false);
            // Progress counts half stars: if r holds 3.5, progress is 7.
            ring.setProgress((int) (rates.r * 2));
        } else {
            screen.showRetry(new RatesLoadingRetryListener(this));
        }
    }

    @Override
    public void onResult(String s) {
        screen.showRetry(new RatesLoadingRetryListener(this));
    }
}
