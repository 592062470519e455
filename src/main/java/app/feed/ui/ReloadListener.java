/*
 * Rebuilds the fragment's feed through loadPosts when the result is exactly "reload"; any other
 * string is ignored.
 */
package app.feed.ui;

import app.callback.ResultCallback;

public class ReloadListener implements ResultCallback {
    public final PostsFragment fragment;

    public ReloadListener(PostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onResult(String result) {
        if (result.equals("reload")) {
            fragment.loadPosts();
        }
    }
}
