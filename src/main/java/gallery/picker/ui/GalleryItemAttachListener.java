package gallery.picker.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery.GalleryPickerFragment;
import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery.MediaItemView;

/**
 * Gives each gallery cell its press effect (a spring that shrinks the image while pressed) and
 * makes a tap choose the cell's image.
 */
public class GalleryItemAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final GalleryPickerFragment fragment;

    public GalleryItemAttachListener(GalleryPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // A recycled cell keeps the state it got once; its release reads the item shown then.
        if (view.getTag() instanceof TouchState) {
            return;
        }
        MediaItemView cell = (MediaItemView) view;
        TouchState state = new TouchState(new GalleryItemReleaseListener(fragment, cell));
        state.springSystem = fragment.springSystem;
        state.spring = state.springSystem.createSpring();
        state.spring.addListener(new ScaleTransformer(state, cell));
        cell.setTag(state);
        cell.setOnTouchListener(new TouchEffectListener(state));
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
