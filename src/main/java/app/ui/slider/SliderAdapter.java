/*
 * ViewPager adapter that builds one page for each entry in items. A page shows an image or, when
 * its url contains .mp4, a video thumbnail with a play button. instantiateItem inflates the page
 * layout and binds share, download and play listeners to that page's item. It then loads the
 * picture with Picasso for videos or with Glide otherwise; in the Glide case ImageLoadListener
 * hides the spinner on success. showActions and layoutId are read only while pages are
 * instantiated, so they must be set before the pager creates pages.
 */
package app.ui.slider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataItemSliderPerfect;

import com.yoozcar.app.R;

import app.net.upload.FileDownloader;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {
    /**
     * The listeners use this context for toasts, dialogs and activity launches.
     */
    public Context context;
    /**
     * Holds the page most recently inflated and is overwritten on each instantiateItem call.
     */
    public View currentView;
    public boolean showActions = false;
    public LayoutInflater inflater;
    public ArrayList<DataItemSliderPerfect> items = new ArrayList();
    /**
     * Zero selects R.layout.my_perfect_slider_item; any other value is inflated as the layout
     * resource.
     */
    public int layoutId = 0;
    /**
     * Collects each page instantiateItem inflates, in creation order.
     */
    public ArrayList<View> views = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are their own keys: instantiateItem returns the page View itself, so an identity
        // check matches them.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int i;
        LayoutInflater layoutInflater = this.inflater;
        if (this.layoutId == 0) {
            i = R.layout.my_perfect_slider_item;
        } else {
            i = this.layoutId;
        }
        // attachToRoot is false because the page is added to the container explicitly at the end.
        currentView = layoutInflater.inflate(i, container, false);
        DataItemSliderPerfect item = items.get(position);
        ImageView imgv = currentView.findViewById(R.id.img_v);
        View loadingBar = currentView.findViewById(R.id.loading_bar);
        View playButton = currentView.findViewById(R.id.iconPlay);
        TextView txtTitle = currentView.findViewById(R.id.txtTitleVideo);
        playButton.setVisibility(View.GONE);
        txtTitle.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        currentView.findViewById(R.id.btnShare).setOnClickListener(new ShareListener(this, item));
        // A new downloader is created every time the page is instantiated, pointing at the item
        // url and a fixed relative folder; only DownloadClickListener calls start().
        FileDownloader downloader = new FileDownloader(item.url, "Mediabox/Downloads");
        // The hidden buttons become INVISIBLE, which keeps their layout space, and they still get
        // click listeners below.
        if (!showActions) {
            currentView.findViewById(R.id.btnDownload).setVisibility(View.INVISIBLE);
            currentView.findViewById(R.id.btnShare).setVisibility(View.INVISIBLE);
        }
        currentView.findViewById(R.id.btnDownload).setOnClickListener(new DownloadClickListener(this, downloader));
        playButton.setOnClickListener(new PlayVideoListener(this, loadingBar, item));
        // The check matches .mp4 anywhere in the url, so a url such as clip.mp4?x=1 also takes the
        // video branch.
        if (item.url.contains(".mp4")) {
            // Videos show a server-generated thumbnail with a play button
            playButton.setVisibility(View.GONE);
            txtTitle.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.INVISIBLE);
            // The thumbnail query is the item url with App.serverUrl removed; replace strips every
            // occurrence, not only a leading prefix.
            Picasso.with(context).load("http://thumbnail.example/default.aspx?f=" + item.url.replace(App.serverUrl, "")).into(imgv, null);
        } else {
            playButton.setVisibility(View.GONE);
            txtTitle.setVisibility(View.GONE);
            RequestBuilder<Drawable> rb = Glide.with(context).load(item.url);
            rb.apply(new RequestOptions());
            // The listener hides the spinner only on success; for images the play button has
            // already been hidden above.
            rb.listener(new ImageLoadListener(this, playButton, loadingBar));
            rb.into(imgv);
        }
        container.addView(currentView);
        views.add(currentView);
        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Appends an item with its download, share and full-screen flags set to true; the pager sees
     * it only after the adapter is notified of the change.
     */
    public void addItem(String url, String title) {
        DataItemSliderPerfect item = new DataItemSliderPerfect();
        item.url = url;
        item.isDownload = true;
        item.isShare = true;
        item.isFullScreen = true;
        item.title = title;
        items.add(item);
    }
}
