/*
 * Opens NewsContent for the tapped news item, passing its ID and the adapter's imageInSlider flag.
 */
package app.events.ui;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.NewsContent;
import lorrirex.org.template.datas.DataGetNews;

public class NewsClickListener implements View.OnClickListener {

    final NewsListAdapter adapter;
    final DataGetNews news;

    public NewsClickListener(NewsListAdapter adapter, DataGetNews news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, NewsContent.class);
        intent.putExtra("id", news.ID);
        // The boolean goes out as the string "true" or "false", made by joining it to an empty
        // string.
        intent.putExtra("notimageInSlider", "" + adapter.imageInSlider);
        adapter.context.startActivity(intent);
    }
}
