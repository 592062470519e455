package app.feed.ui;

import app.launch.LikeButton;

/**
 * Ties the like request back to the LikeClickListener that started it.
 */
public class PostLikeListener implements LikeButton.LikeListener {
    public final LikeClickListener clickListener;

    public PostLikeListener(LikeClickListener owner) {
        this.clickListener = owner;
    }
}
