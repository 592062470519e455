/*
 * Closes the single-post screen once "reload" reports a deletion, then shows a toast. If
 * getMoreText is true, the stored back action gets "reload" and the screen goes back. Otherwise
 * the screen returns RESULT_OK with a "data" extra of "ok" and finishes.
 */
package app.feed.ui;

import android.app.Activity;
import android.content.Intent;

import app.callback.ResultCallback;
import lorrirex.org.template.Activitys.sendPost.ShowSinglePost;
import lorrirex.org.template.App;

public final class ReloadResultListener implements ResultCallback {
    public final ShowSinglePost post;

    @Override
    public final void onResult(String s) {
        // Objects.equals lets a null s fall through without an exception.
        if (java.util.Objects.equals(s, "reload")) {
            if (this.post.getMoreText()) {
                ShowSinglePost.BackActionHolder.getBackAction().onResult("reload");
                this.post.onBackPressed();
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", "ok");
                this.post.setResult(Activity.RESULT_OK, intent);
                this.post.finish();
            }
            App.showFontToast(this.post.context, "حذف با موفقیت انجام شد");
        }
    }

    public ReloadResultListener(ShowSinglePost post2) {
        this.post = post2;
    }
}
