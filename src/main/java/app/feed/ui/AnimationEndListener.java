/*
 * Defers work to the end of an animation: when the animator finishes, the two views kept at
 * construction go to the adapter's hideViews in that order, including after a cancel, since cancel
 * also ends the animator.
 */
package app.feed.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public AnimationEndListener(InstaContentAdapter host, View view, View secondaryView) {
        this.host = host;
        this.view = view;
        this.secondaryView = secondaryView;
    }

    public final InstaContentAdapter host;
    public final View view;
    public final View secondaryView;

    @Override public void onAnimationEnd(Animator animator) {
        host.hideViews(view, secondaryView);
    }
}
