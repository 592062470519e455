package app.feed.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import lorrirex.org.template.Activitys.sendPost.MainShowPickerInsta;

/**
 * The photo picker's two pages: the gallery (0) and the camera (1), as the activity built them.
 */
public class PickerPagerAdapter extends FragmentPagerAdapter {
    public final MainShowPickerInsta activity;

    public PickerPagerAdapter(FragmentManager manager, MainShowPickerInsta activity) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? activity.galleryPicker : activity.photoCapture;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
