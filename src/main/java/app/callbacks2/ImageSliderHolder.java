package app.callbacks2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import lorrirex.org.template.App;
import lorrirex.org.template.datas.DataImageSlider;

import com.rd.PageIndicatorView;
import com.yoozcar.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import com.google.gson.Gson;
import app.ui.download.DownloadItemView;
import app.ui.slider.SliderAdapter;

/**
 * Fills a slide view. Media URLs go to a ViewPager with an indicator, and other files become
 * download rows in downloadViews.
 */
public class ImageSliderHolder {
    public Context context;
    public View view;
    public LinearLayout container;
    public ViewPager viewPager;
    public PageIndicatorView indicator;
    public SliderAdapter adapter;
    public int currentPage = 0;
    public boolean autoPlay = true;

    public ImageSliderHolder(Context activity, View view) {
        this.context = activity;
        this.view = view;
    }

    /**
     * When mainImage has three characters or fewer, the pager and indicator are simply hidden.
     * attachJson is parsed only when it is longer than three characters.
     */
    public void showSlides(boolean skipMainImage, String mainImage, String attachJson) {
        ArrayList list = new ArrayList();
        ArrayList imageList = new ArrayList();
        if (mainImage.length() > 3) {
            if (attachJson.length() > 3) {
                list = (ArrayList) new Gson().fromJson(attachJson, new ImageSliderListType().getType());
            }
            DataImageSlider def = new DataImageSlider();
            // When skipMainImage is false, mainImage becomes an extra slide. The reverse then puts
            // it first: [A, B, def] becomes [def, B, A].
            if (skipMainImage == false) {
                def.U = mainImage;
                list.add(def);
            }
            Collections.reverse(list);
            container = view.findViewById(R.id.downloadViews);
            for (int i = 0; i < list.size(); i++) {
                DataImageSlider slide = (DataImageSlider) list.get(i);
                // Matching is case-insensitive. URLs containing .flv, .mp4, .png, .jpg or "&atc="
                // go to the slider, and everything else becomes a download row.
                if (slide.U.toLowerCase().contains(".flv") ||
                        slide.U.toLowerCase().contains(".mp4") ||
                        slide.U.toLowerCase().contains(".png") ||
                        slide.U.toLowerCase().contains(".jpg") ||
                        slide.U.toLowerCase().contains("&atc=")) {
                    if (slide.U.startsWith("uploads/")) {
                        // Relative paths are made absolute: "uploads/a.jpg" becomes App.serverUrl
                        // + "/uploads/a.jpg". replace() rewrites every occurrence, not only the
                        // prefix.
                        slide.U = slide.U.replace("uploads/", App.serverUrl + "/uploads/");
                    }
                    imageList.add(slide);
                } else {
                    if (slide.U.startsWith("uploads/")) {
                        slide.U = slide.U.replace("uploads/", App.serverUrl + "/uploads/");
                    }
                    // A failure while building one download row is swallowed, so the remaining
                    // rows are still added.
                    try {
                        DownloadItemView line = new DownloadItemView(context);
                        line.setFilePath(slide.U);
                        line.setText(slide.N);
                        container.addView(line);
                    } catch (Exception e) {
                    }
                }
            }
            if (imageList.size() != 0) {
                viewPager = view.findViewById(R.id.viewPager);
                if (imageList.size() == 0) {
                    viewPager.setVisibility(View.GONE);
                    return;
                }
                container = view.findViewById(R.id.downloadViews);
                adapter = new SliderAdapter(context);
                adapter.showActions = autoPlay;
                viewPager.setAdapter(adapter);

                indicator = view.findViewById(R.id.pageIndicatorView);
                // Every page is kept, so each is inflated once and adapter.views stays one view a
                // page, in page order (the adapter has no items yet).
                viewPager.setOffscreenPageLimit(imageList.size());
                viewPager.setOnPageChangeListener(new PagerChangeListener(this));
                Iterator it = imageList.iterator();
                while (it.hasNext()) {
                    DataImageSlider slide = (DataImageSlider) it.next();
                    adapter.addItem(slide.U, slide.N);
                }
                // The indicator count is taken only after every item has been added and the pager
                // has been notified.
                adapter.notifyDataSetChanged();

                indicator.setCount(adapter.getCount());
                indicator.setSelection(0);
                return;
            }
        }
        // Reached when mainImage is short or no slide matched a media type; both views are hidden.
        viewPager = view.findViewById(R.id.viewPager);
        indicator = view.findViewById(R.id.pageIndicatorView);
        viewPager.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
    }
}
