/*
 * Loads one news item by id and renders its HTML body in a rich text view. onCreate takes the id
 * from the intent extras and calls loadNews, which shows the loading state and requests
 * "more_blog" with a BrowserNewsCallback. showNews is the static step that turns a DataContentNews
 * into rendered content by setting body and document on the given activity. Image loading and link
 * taps go to separate listener objects.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;

import lorrirex.org.template.datas.DataContentNews;

import app.callbacks2.BrowserActionCallback;
import app.callbacks2.BrowserNewsCallback;
import app.callbacks2.BrowserUriCallback;
import app.ui.activity.ToolbarActivity;
import app.net.upload.ApiClient;

import com.yoozcar.app.R;

import io.square1.richtextlib.ui.RichContentView;
import io.square1.richtextlib.v2.RichTextV2;
import io.square1.richtextlib.v2.content.RichTextDocumentElement;

public class Browser extends ToolbarActivity {
    public String newsId = "";
    public ApiClient request;
    public String body = "";
    public RichTextDocumentElement document;
    public RichContentView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        contentView = findViewById(R.id.richTextView);
        contentView.setTypeface("fonts/fa.ttf");

        try {
            newsId = getIntent().getExtras().getString("id");
        } catch (Exception ignore) {

            // Reached only when the intent has no extras. A missing "id" key returns null from
            // getString instead of throwing.
            newsId = "10123";
        }


        loadNews();

        contentView.setUrlBitmapDownloader(new BrowserUriCallback(this));

        contentView.setOnSpanClickedObserver(new BrowserActionCallback(this));
    }

    public void loadNews() {

        showLoading();

        this.request = new ApiClient(this);
        this.request.request("more_blog", newsId, new BrowserNewsCallback(this));
    }

    public static void showNews(Browser browser, DataContentNews news) {
        browser.showContent();

        browser.body = news.TXT;
        // Every relative "/uploads/" path is rewritten to an absolute address on the media host so
        // that images in the HTML can be fetched.
        browser.body = browser.body.replace("/uploads/", "http://media.example/uploads/");

        browser.document = RichTextV2.fromHtml(browser, browser.body);

        browser.contentView.setText(browser.document);

    }

}
