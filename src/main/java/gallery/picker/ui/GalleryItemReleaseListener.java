package gallery.picker.ui;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery.GalleryPickerFragment;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery.MediaItemView;

/**
 * A tap released on a gallery cell chooses the image the cell shows at that moment.
 */
public class GalleryItemReleaseListener implements TouchReleaseListener {
    public final GalleryPickerFragment fragment;
    public final MediaItemView cell;

    public GalleryItemReleaseListener(GalleryPickerFragment fragment, MediaItemView cell) {
        this.fragment = fragment;
        this.cell = cell;
    }

    @Override
    public void onRelease() {
        fragment.selectImage(cell.item);
    }
}
