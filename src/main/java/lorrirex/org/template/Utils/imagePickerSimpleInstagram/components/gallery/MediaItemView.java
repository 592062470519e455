package lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import c.a.a.f.k.b.gallery.MediaItemListener;
import gallery.picker.ui.GalleryScrollController;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * A square thumbnail of one gallery file. The loads carry GalleryScrollController.PICASSO_TAG as their
 * tag, so the gallery's scroll listener can pause them during a fling and resume them after.
 */
public class MediaItemView extends AppCompatImageView {
    public File item;
    public MediaItemListener listener;

    public MediaItemView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setItem(File item) {
        this.item = item;
        Picasso.with(getContext()).load(item).fit().centerCrop().tag(GalleryScrollController.PICASSO_TAG).into(this);
    }

    public void setListener(MediaItemListener listener) {
        this.listener = listener;
    }

    /**
     * Cells are as high as the grid column is wide.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
