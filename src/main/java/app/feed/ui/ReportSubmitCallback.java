package app.feed.ui;

import app.launch.LikeButton;

/**
 * Ties the like request back to the ReportClickListener that started it.
 */
public class ReportSubmitCallback implements LikeButton.LikeListener {
    public final ReportClickListener clickListener;

    public ReportSubmitCallback(ReportClickListener owner) {
        this.clickListener = owner;
    }
}
