/*
 * Loads one news item into a NewsContent screen from the reply, which is a JSON array whose first
 * element is the news object. A failed request or an unparsable reply shows an error with a retry
 * action.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.NewsContent;
import lorrirex.org.template.datas.DataContentNews;

import app.net.upload.ApiClient;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

public class NewsContentCallback implements ApiClient.ApiCallback {
    public final NewsContent content;

    public NewsContentCallback(NewsContent newsContent) {
        this.content=newsContent;
    }

    @Override
    public void onResult(String result) {
        content.showErrorWithRetry(new SweetLoadingCancelListener(this));
    }

    @Override
    public void onResultWithMessages(String result, String[] messages) {
        // "-1" and "-2" each show a fixed Persian message and do not parse anything.
        if (result.equals("-1")) {
            content.showSimpleMessage("","شناسه اشتباه است");
        } else if (result.equals("-2")) {
            content.showSimpleMessage("","موردی یافت نشد");
        } else {
            try {
                JSONArray r=new JSONArray(result);
                final Gson parser=new Gson();
                // Only the first array element is read. An empty array "[]" makes getJSONObject(0)
                // throw JSONException, which leads to the retry prompt below.
                DataContentNews d= parser.fromJson(r.getJSONObject(0).toString(),DataContentNews.class);
                NewsContent.fillNews(content,d);
            } catch (JSONException e) {
                e.printStackTrace();
                content.showErrorWithRetry(new SweetLoadingCancelListener(this));
            }
        }
    }
}
