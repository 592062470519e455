/*
 * Spaces gallery cells through getItemOffsets, with offsets given in pixels. The constructor does
 * not keep the fragment it receives.
 */
package c.a.a.f.k.b.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery.GalleryPickerFragment;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    public GalleryItemDecoration(GalleryPickerFragment fragment) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left, right and bottom always get 2; top gets 2 only when parent.getChildAdapterPosition(view) is between 0
        // and 3 inclusive.
        outRect.left = 2;
        outRect.right = 2;
        outRect.bottom = 2;

        // A view with no adapter position (-1) gets no top offset.
        if (parent.getChildAdapterPosition(view) >= 0 && parent.getChildAdapterPosition(view) <= 3) {
            outRect.top = 2;
        }
    }

}
