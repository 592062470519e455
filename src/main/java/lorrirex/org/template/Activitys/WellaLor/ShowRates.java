package lorrirex.org.template.Activitys.WellaLor;

import android.os.Bundle;

import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import app.factor.RatesResponseHandler;
import app.net.upload.ApiClient;
import app.ui.activity.ToolbarActivity;

import com.yoozcar.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The workman's average scores from the customers' ratings: one bar per rated aspect and the
 * overall score in R.id.ring.
 */
public class ShowRates extends ToolbarActivity {

    /**
     * The client of the last request; RatesResponseHandler takes the rates object out of its
     * reply through it.
     */
    public ApiClient responseDecoder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_rates);
        getToolBar().setTitleBar("امتیازات من");
        loadRates();
    }

    /**
     * get_rates, data "": the reply is [RATES], r1..r5 in the order the rate dialog sends them
     * (overall, quality, price, service, speed) and r the overall score, each 0 to 5.
     */
    public void loadRates() {
        showLoading();
        responseDecoder = new ApiClient(this);
        responseDecoder.request("get_rates", "", new RatesResponseHandler(this));
    }

    public void hideProgress() {
        showContent();
    }

    public void showRetry(SweeftLoading.ConfirmClickListener retryListener) {
        showErrorWithRetry(retryListener);
    }

    public void showRates(double r1, double r2, double r3, double r4, double r5) {
        ((MaterialRatingBar) findViewById(R.id.ring1)).setRating((float) r1);
        ((MaterialRatingBar) findViewById(R.id.ring2)).setRating((float) r2);
        ((MaterialRatingBar) findViewById(R.id.ring3)).setRating((float) r3);
        ((MaterialRatingBar) findViewById(R.id.ring4)).setRating((float) r4);
        ((MaterialRatingBar) findViewById(R.id.ring5)).setRating((float) r5);
    }
}
