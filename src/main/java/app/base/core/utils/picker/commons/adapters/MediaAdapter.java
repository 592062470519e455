package app.base.core.utils.picker.commons.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lorrirex.org.template.Utils.imagePickerSimpleInstagram.components.gallery.MediaItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked-from media files, one MediaItemView each. Subclasses bind the files to the views.
 */
public abstract class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<File> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaHolder(new MediaItemView(parent.getContext()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The gallery loads its files in batches while scrolling; each batch goes in at position.
     */
    public void addItems(List<File> newItems, int position) {
        items.addAll(position, newItems);
        notifyItemRangeInserted(position, newItems.size());
    }
}
