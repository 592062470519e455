/*
 * Fetches an HTML page from the server and renders it in a rich text view inside a toolbar screen.
 * onCreate reads the title and content type from the intent extras and calls loadHtml, which shows
 * the loading state and requests "get_data_html" for that type with an AboutUsCallback bound to
 * this activity. setHtmlContent takes a response string, strips its JSON wrapper and renders the
 * rest. Image downloads and link taps in the view go to separate listener objects, and the static
 * refresh lets outside code reload the page.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;

import lorrirex.org.template.App;

import app.callbacks2.AboutUsCallback;
import app.callbacks2.AboutUsImageLoadListener;
import app.callbacks2.AboutUsLinkOpenListener;
import app.ui.activity.ToolbarActivity;
import app.net.upload.ApiClient;

import com.yoozcar.app.R;

import io.square1.richtextlib.ui.RichContentView;
import io.square1.richtextlib.v2.RichTextV2;
import io.square1.richtextlib.v2.content.RichTextDocumentElement;

public class AboutUs extends ToolbarActivity {
    public ApiClient request;
    public String type = "";
    public RichContentView contentView;
    public RichTextDocumentElement document;

    /**
     * Each call creates a new ApiClient, so the field holds only the latest request.
     */
    public final void loadHtml() {
        showLoading();
        request = new ApiClient(this);
        request.request("get_data_html", this.type, new AboutUsCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        contentView = findViewById(R.id.richTextView);
        contentView.setTypeface("fonts/fa.ttf");

        try {
            this.getToolBar().setTitleBar(getIntent().getExtras().getString("title"));
            this.type = getIntent().getExtras().getString("type");
            // throws when the extra is missing, so the defaults below are used
            this.type.length();
        } catch (Exception ignore) {
            // Used when there are no extras or no "type" key: the content type becomes "info" and
            // a fixed title is set.
            this.type = "info";
            this.getToolBar().setTitleBar("تماس با ما");
        }

        loadHtml();

        contentView.setUrlBitmapDownloader(new AboutUsImageLoadListener(this));

        contentView.setOnSpanClickedObserver(new AboutUsLinkOpenListener(this));
    }

    /**
     * The string must be non-null, or the replace calls below throw.
     */
    public void setHtmlContent(String string) {
        this.showContent();

        // Removes the literal prefix [{"html":" and the suffix "}], so a response
        // [{"html":"<p>Hi</p>"}] is parsed as <p>Hi</p>. JSON escapes inside the value are left as
        // they are.
        this.document = RichTextV2.fromHtml(this, string.replace("[{\"html\":\"", "").replace("\"}]", ""));

        contentView.setText(this.document);
    }

    public static byte[] sequence = {3, App.buildFlavor, 3, 5, 7, 11, 13, 18, 18, 17, 13, 11, 8, 1, 4, 8, 1, 7, 3, 6, 7, Alarm.magic, 13, 17};

    public static void refresh(AboutUs us) {
        us.loadHtml();
    }
}
