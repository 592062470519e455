/*
 * Activity base that, after inflating a layout, looks up an optional toolbar, a frame and a
 * loading view. It then switches the frame between content and a loading, error or message state.
 * The frame's first child is the content and its second is the loading area, and every show method
 * assumes setContentView has found them.
 */
package app.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import lorrirex.org.template.Utils.CustomViews.MyToolBar;
import lorrirex.org.template.Utils.SweetAlert.SweeftLoading;

import com.yoozcar.app.R;

public class ToolbarActivity extends BaseActivity {

    public MyToolBar toolBar;
    public Context context;
    public FrameLayout frameLayout;
    public SweeftLoading loadingView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        context = this;

        // On screens without a toolbar this lookup fails; the exception is swallowed, leaving
        // toolBar null, so getToolBar then returns null.
        try {
            toolBar = findViewById(R.id.tbar);
            toolBar.setClickiconAlone(new BackClickListener(this));
        } catch (Exception ignored) {

        }

        try {
            frameLayout = findViewById(R.id.frameLayout);
            loadingView = findViewById(R.id.loading_view);
        } catch (Exception ignored) {

        }
    }

    /**
     * Changes only the loading view's state, adding a retry button wired to the given listener. It
     * becomes visible only if the frame already shows its second child, for example after
     * showLoading.
     */
    public void showErrorWithRetry(SweeftLoading.ConfirmClickListener _retryListener) {
        loadingView.changeAlertType(SweeftLoading.ERROR_TYPE);
        loadingView.setTitleText(getString(R.string.error_message));
        loadingView.setContentText(getString(R.string.error_message_content));
        loadingView.setConfirmText(getString(R.string.tryagin));
        loadingView.setConfirmClickListener(_retryListener);
        loadingView.showConfirmButton(true);
        loadingView.showCancelButton(false);
    }

    public void showMessage(String title, String content) {
        loadingView.changeAlertType(SweeftLoading.WARNING_TYPE);
        loadingView.setTitleText(title);
        loadingView.setContentText(content);
        loadingView.showConfirmButton(false);
        loadingView.showCancelButton(false);
    }

    public void showSimpleMessage(String title, String content) {
        showMessage(content, "");
    }

    public void showContent() {
        // Needs at least two frame children: child 0 is shown and child 1 hidden, and showLoading
        // does the reverse.
        frameLayout.getChildAt(0).setVisibility(View.VISIBLE);
        frameLayout.getChildAt(1).setVisibility(View.GONE);
    }

    public void showLoading() {

        frameLayout.getChildAt(0).setVisibility(View.GONE);
        frameLayout.getChildAt(1).setVisibility(View.VISIBLE);

        loadingView.changeAlertType(SweeftLoading.PROGRESS_TYPE);
        loadingView.setContentText("");
        loadingView.setTitleText(getString(R.string.loading));
        loadingView.showConfirmButton(false);
        loadingView.showCancelButton(false);
    }

    public MyToolBar getToolBar() {
        return toolBar;
    }
}
