package lorrirex.org.template.Activitys.sendPost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.feed.ui.PhotoCaptureCallback;
import app.feed.ui.PickerButtonClickListener;
import app.feed.ui.PickerPagerAdapter;
import app.feed.ui.TabSelectListener;
import app.ui.activity.ToolbarActivity;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.SelectImage.crop.CropImage;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery.GalleryPickerFragment;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.photo.CapturePhotoFragment;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.yoozcar.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo picker of a new post, with a gallery tab and a camera tab. The chosen or taken photo is
 * cropped square by CropImage and then opened in AddEdit_Post under the "path" extra.
 */
public class MainShowPickerInsta extends ToolbarActivity {
    public static int cropRequestCode = 7301;

    public TabLayout mMainTabLayout;
    public ViewPager mMainViewPager;
    public GalleryPickerFragment galleryPicker;
    public CapturePhotoFragment photoCapture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_show_picker_insta);
        ButterKnife.bind(this);

        galleryPicker = new GalleryPickerFragment();
        photoCapture = new CapturePhotoFragment();
        photoCapture.listener = new PhotoCaptureCallback(this);
        mMainViewPager.setAdapter(new PickerPagerAdapter(getSupportFragmentManager(), this));

        mMainTabLayout.addTab(mMainTabLayout.newTab().setText("گالری"));
        mMainTabLayout.addTab(mMainTabLayout.newTab().setText("دوربین"));
        // A swipe selects the tab, and a selected tab moves the pager.
        mMainViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mMainTabLayout));
        mMainTabLayout.addOnTabSelectedListener(new TabSelectListener(this, mMainViewPager));

        getToolBar().setIconAction(net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CHECK, new PickerButtonClickListener(this));
        getToolBar().setTextBtn("بعدی");
        applyTab(this, mMainTabLayout.getTabAt(0));
        applyTabPosition(this, 0);
    }

    public static CapturePhotoFragment getPhotoCapture(MainShowPickerInsta activity) {
        return activity.photoCapture;
    }

    public static void applyTab(MainShowPickerInsta activity, TabLayout.Tab tab) {
        activity.getToolBar().setTitleBar("" + tab.getText());
    }

    /**
     * The "next" button belongs to the gallery (0); the camera tab goes on with its shutter.
     */
    public static void applyTabPosition(MainShowPickerInsta activity, int position) {
        int visibility = position == 0 ? View.VISIBLE : View.GONE;
        activity.getToolBar().textBtn.setVisibility(visibility);
        activity.getToolBar().viewA.setVisibility(visibility);
    }

    /**
     * Crops the image chosen in the gallery. The crop overwrites its file, so a copy in the app's
     * cache is cropped and the original stays as it is.
     */
    public void onPickerButtonClick() {
        File picked = galleryPicker.selectedFile;
        if (picked == null) {
            App.showFontToast(this, "لطفا یک تصویر انتخاب کنید");
            return;
        }
        File copy = new File(getCacheDir(), "post_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = new FileInputStream(picked);
            OutputStream out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            in.close();
            out.close();
        } catch (IOException e) {
            App.showFontToast(this, "خطا در خواندن تصویر");
            return;
        }
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, copy.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("saveFile", true);
        startActivityForResult(intent, cropRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped photo goes to a new post.
        if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, AddEdit_Post.class);
            intent.putExtra("path", data.getStringExtra(CropImage.IMAGE_PATH));
            startActivity(intent);
        }
    }
}
