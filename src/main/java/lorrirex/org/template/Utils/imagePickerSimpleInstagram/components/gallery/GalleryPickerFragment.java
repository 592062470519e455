package lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.a.f.k.b.gallery.GalleryAdapter;
import c.a.a.f.k.b.gallery.GalleryItemDecoration;
import c.a.a.f.k.b.gallery.GalleryItemHolder;

import gallery.picker.ui.GalleryHost;
import gallery.picker.ui.GalleryItemAttachListener;
import gallery.picker.ui.GalleryScrollController;
import gallery.picker.ui.GalleryScrollListener;

import com.facebook.rebound.SpringSystem;
import com.squareup.picasso.Picasso;
import com.yoozcar.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Gallery tab of the photo picker: the chosen image large on top, the device's images below in
 * a four-column grid, newest first. More images are loaded in batches while the grid scrolls
 * (GalleryScrollListener); a tapped cell becomes the chosen image.
 */
public class GalleryPickerFragment extends Fragment implements GalleryHost, GalleryItemHolder {
    public GalleryAdapter adapter;
    // How many images may be shown; GalleryScrollListener raises it by 500 per batch.
    public int loadLimit = 500;
    public boolean loading = false;
    public RecyclerView recyclerView;
    public ImageView preview;
    public File selectedFile;
    public GalleryScrollController scrollState;
    public SpringSystem springSystem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_picker, container, false);
        preview = view.findViewById(R.id.mGalleryPreview);
        recyclerView = view.findViewById(R.id.mGalleryRecyclerView);
        springSystem = SpringSystem.create();

        adapter = new GalleryAdapter(getContext());
        adapter.setHolder(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new GalleryItemDecoration(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new GalleryItemAttachListener(this));

        scrollState = new GalleryScrollController();
        scrollState.host = this;
        scrollState.picasso = Picasso.with(getContext());
        scrollState.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new GalleryScrollListener(scrollState));

        List<File> images = loadImages();
        adapter.addItems(images, 0);
        if (images.size() > 0) {
            selectImage(images.get(0));
        }
        return view;
    }

    /**
     * The next batch: the device's images after those already in the grid, up to loadLimit.
     */
    public List<File> loadImages() {
        List<File> images = new ArrayList<>();
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query answers null when no media provider is there.
        if (cursor == null) {
            return images;
        }
        int shown = adapter.items.size();
        if (cursor.moveToPosition(shown)) {
            do {
                images.add(new File(cursor.getString(0)));
            } while (shown + images.size() < loadLimit && cursor.moveToNext());
        }
        cursor.close();
        return images;
    }

    public void selectImage(File image) {
        selectedFile = image;
        Picasso.with(getContext()).load(image).fit().centerCrop().into(preview);
    }
}
