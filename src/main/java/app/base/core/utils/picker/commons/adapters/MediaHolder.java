package app.base.core.utils.picker.commons.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the one view of a media cell; subclasses of MediaAdapter cast it to the view they bind.
 */
public class MediaHolder extends RecyclerView.ViewHolder {
    public final View mediaView;

    public MediaHolder(View mediaView) {
        super(mediaView);
        this.mediaView = mediaView;
    }
}
