/*
 * Binds news items into rows showing title, summary, view count, a masked date and a thumbnail,
 * and opens the full item on tap. Digits in the view count and the date go through
 * TextFormatter.localizeDigits. The thumbnail is loaded with Picasso from App.imageUrl150 joined
 * with the item's axLink. Each row gets a NewsClickListener that carries this adapter's
 * imageInSlider flag.
 */
package app.events.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataGetNews;

import com.yoozcar.app.R;

import java.util.ArrayList;

import app.util.LogHelper;
import common.util.TextFormatter;

public class NewsListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<DataGetNews> items;

    /**
     * Used only by NewsClickListener, which forwards it as a string extra; defaults to true.
     */
    public boolean imageInSlider = true;

    public NewsListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;
        private TextView detailsView;

        private TextView viewCountView;
        private TextView dateView;

        public NewsViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgPost);
            titleView = itemView.findViewById(R.id.txtTitle);
            detailsView = itemView.findViewById(R.id.txtDetils);
            viewCountView = itemView.findViewById(R.id.txtViewPost);
            dateView = itemView.findViewById(R.id.txtDate);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_news;
        View view = LogHelper.inflate(parent, layoutId, parent, false);
        return new NewsViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;

        DataGetNews news = items.get(position);

        viewHolder.titleView.setText(news.title);
        viewHolder.detailsView.setText(news.detils);
        // The suffix is appended after localizing, so only the count's digits are changed.
        viewHolder.viewCountView.setText(TextFormatter.localizeDigits(news.ViewPost) + " بازدید");

        // Date_ is shaped by the mask pattern first, and its digits are localized afterwards.
        String date = TextFormatter.applyMask(news.Date_, "####/##/## ##:##");
        viewHolder.dateView.setText(TextFormatter.localizeDigits(date));

        com.squareup.picasso.Picasso imageLoader = com.squareup.picasso.Picasso.with(context);
        // The null callback means success or failure of the load is not observed; the view is left
        // as Picasso sets it.
        LogHelper.buildImageRequest(new StringBuilder().append(App.imageUrl150), news.axLink, imageLoader)
                .into(viewHolder.imageView, null);

        // The listener is replaced on each bind so a recycled row opens its current item.
        viewHolder.itemView.setOnClickListener(new NewsClickListener(this, news));
    }
}
