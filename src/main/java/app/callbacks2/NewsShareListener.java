/*
 * Shares a news item as plain text through the system chooser. The text has the image link, the
 * title and the post URL, one per line.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.NewsContent;
import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataContentNews;

public class NewsShareListener implements View.OnClickListener {
    public final NewsContent content;
    public final DataContentNews news;

    public NewsShareListener(NewsContent newsContent, DataContentNews news) {
        this.content=newsContent;
        this.news=news;
    }

    @Override
    public void onClick(View view) {
        String sh="";
        String link = App.serverUrl+"/more/post/" + content.newsId;
        // Every "uploads/" in the image path is replaced with the server's uploads URL. For
        // example, "uploads/a.jpg" becomes serverUrl + "/uploads/a.jpg".
        sh += news.axLink.replace("uploads/",App.serverUrl+"/uploads/");
        sh += "\n" + news.titel;
        sh += "\n" + link;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sh);
        content.startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری"));
    }
}
