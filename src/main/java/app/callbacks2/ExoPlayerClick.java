/*
 * Butterknife debouncing listener that passes clicks to ExoPlayerActivity.onViewClicked, so rapid
 * repeat clicks are dropped. The view binding argument is not kept.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.ExoPlayerActivity;
import lorrirex.org.template.Activitys.ExoPlayerActivity_ViewBinding;

public class ExoPlayerClick extends butterknife.internal.DebouncingOnClickListener {
    public final ExoPlayerActivity activity;

    public ExoPlayerClick(ExoPlayerActivity_ViewBinding exoPlayerActivity_viewBinding, ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
