/*
 * Binds gallery media items into the MediaItemView rows of a MediaAdapter, registering itself as
 * each view's MediaItemListener before setting the item. It keeps the GalleryItemHolder given to
 * setHolder only through a weak reference, so the adapter does not keep that holder alive.
 */
package c.a.a.f.k.b.gallery;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery.MediaItemView;

import app.base.core.utils.picker.commons.adapters.MediaAdapter;
import app.base.core.utils.picker.commons.adapters.MediaHolder;

import java.lang.ref.WeakReference;

public class GalleryAdapter extends MediaAdapter implements MediaItemListener {

    public final Context context;
    public WeakReference<GalleryItemHolder> holderRef;

    public GalleryAdapter(Context context) {
        super();

        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaItemView mediaView = (MediaItemView) ((MediaHolder) holder).mediaView;

        mediaView.setListener(this);
        mediaView.setItem(items.get(position));
    }

    public void setHolder(GalleryItemHolder holder) {
        holderRef = new WeakReference<>(holder);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
