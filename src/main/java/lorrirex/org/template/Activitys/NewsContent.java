/*
 * Loads one news item by id and renders it. onCreate binds the views and calls loadNews, which
 * posts "more_blog" with newsId through a NewsContentCallback. The static fillNews takes a
 * DataContentNews and writes into a given NewsContent's public view fields: rich HTML body, view
 * count, date, title, image slider and a share action. Those fields must already be bound by
 * onCreate before fillNews runs.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataContentNews;

import common.util.TextFormatter;

import app.callbacks2.ImageSliderHolder;
import app.callbacks2.LinkOpenListener;
import app.callbacks2.NewsContentCallback;
import app.callbacks2.NewsImageLoadListener;
import app.callbacks2.NewsShareListener;
import app.ui.activity.ToolbarActivity;
import app.net.upload.ApiClient;

import com.yoozcar.app.R;

import io.square1.richtextlib.ui.RichContentView;
import io.square1.richtextlib.v2.RichTextV2;
import io.square1.richtextlib.v2.content.RichTextDocumentElement;

public class NewsContent extends ToolbarActivity {

    public RichTextDocumentElement richDocument;
    public RichContentView richView;
    public TextView viewCountText;
    public TextView titleText;
    public TextView dateText;
    /**
     * Starts empty and is replaced in onCreate by the "id" extra or the fallback.
     */
    public String newsId = "";
    public String contentHtml = "";

    public ApiClient blogRequest;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_content);
        richView = findViewById(R.id.richTextView);

        richView.setTypeface("fonts/fa.ttf");
        getToolBar().setTitleBar("");
        titleText = findViewById(R.id.txtTitle);
        viewCountText = findViewById(R.id.txtViewPost);
        dateText = findViewById(R.id.txtDate);
        try {
            // The fallback is used only when getExtras() is null and the call throws; a bundle
            // without "id" yields null instead.
            newsId = getIntent().getExtras().getString("id");
        } catch (Exception ex) {
            newsId="10124";
        }
        loadNews();
        richView.setUrlBitmapDownloader(new NewsImageLoadListener(this));

        // Set an observer for links/text spans being clicked.
        richView.setOnSpanClickedObserver(new LinkOpenListener(this));

    }

    /**
     * Shows the loading state, then sends "more_blog" with the current newsId using a fresh
     * ApiClient on each call.
     */
    public void loadNews() {
        showLoading();
        blogRequest=new ApiClient(this);
        blogRequest.request("more_blog",newsId,new NewsContentCallback(this));
    }

    public static void fillNews(NewsContent nc, DataContentNews content) {
        nc.showContent();
        nc.contentHtml = content.TXT;
        // Relative upload paths are made absolute with App.serverUrl, and the choice holds for the
        // whole document. If any "/uploads/" appears, only that form is rewritten, e.g.
        // "/uploads/a.jpg" becomes serverUrl + "/uploads/a.jpg". Otherwise each bare "uploads/"
        // gets serverUrl in front.
        if (nc.contentHtml.contains("/uploads/")) {
            nc.contentHtml = nc.contentHtml.replace("/uploads/", App.serverUrl + "/uploads/");
        } else {
            nc.contentHtml = nc.contentHtml.replace("uploads/", App.serverUrl + "uploads/");
        }

        // Parses the rewritten HTML with this activity as context. The rich view then uses the
        // bitmap downloader and span observer set in onCreate.
        nc.richDocument = RichTextV2.fromHtml(nc, nc.contentHtml);
        nc.richView.setText(nc.richDocument);
        nc.viewCountText.setText(TextFormatter.localizeDigits(content.ViewPost + "")+" بازدید");
        nc.dateText.setText(TextFormatter.localizeDigits(content.Date2_)+"  "+TextFormatter.localizeDigits(content.Time));
        nc.titleText.setText(content.titel);
        nc.getToolBar().setTitleBar(content.titel);
        ImageSliderHolder imgSlider=new ImageSliderHolder(nc,nc.findViewById(R.id.root));
        // Stays false unless the "notimageInSlider" extra is exactly "true"; a missing bundle or
        // key throws, and the empty catch keeps false.
        boolean imageInSlider=false;

        try{
            imageInSlider=nc.getIntent().getExtras().getString("notimageInSlider").equals("true");
        }catch (Exception ex){}

        imgSlider.showSlides(imageInSlider,content.axLink,content.Attach);
        // The share listener receives the whole content object, not only the fields shown on
        // screen.
        nc.getToolBar().addActionIcon(net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SHARE_VARIANT,new NewsShareListener(nc, content));

    }


}
