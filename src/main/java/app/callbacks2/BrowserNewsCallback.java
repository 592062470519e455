/*
 * Turns a news API reply into Browser UI. A plain result is treated as a failure and offers a
 * retry that reloads the news. A message result is checked for the codes -1 and -2, each shown as
 * a message. Any other reply is parsed as a JSON array, and its first object becomes the
 * DataContentNews shown.
 */
package app.callbacks2;

import android.util.Log;

import lorrirex.org.template.Activitys.Browser;
import lorrirex.org.template.datas.DataContentNews;

import app.net.upload.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;

public class BrowserNewsCallback implements ApiClient.ApiCallback {
    public final Browser browser;

    public BrowserNewsCallback(Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onResult(String response) {
        Log.i("Info", "error:" + response);
        browser.showErrorWithRetry(new SweetLoadingRetryListener(this));
    }

    @Override
    public void onResultWithMessages(String response, String[] messages) {
        if (response.equals("-1"))
            browser.showSimpleMessage("", "شناسه اشتباه است");
        else if (response.equals("-2"))
            browser.showSimpleMessage("", "موردی یافت نشد");
        else {
            try {
                // Only element 0 is used. A reply that is not an array, or an empty array, throws
                // JSONException and leads to the retry dialog.
                JSONArray object = new JSONArray(response);
                DataContentNews contentNews = new com.google.gson.Gson().fromJson(object.getJSONObject(0).toString(), DataContentNews.class);
                Browser.showNews(browser, contentNews);
            } catch (JSONException e) {
                e.printStackTrace();
                String error = "";
                Log.i("Info", "error:" + error);
                browser.showErrorWithRetry(new SweetLoadingRetryListener(this));
            }
        }
    }
}
