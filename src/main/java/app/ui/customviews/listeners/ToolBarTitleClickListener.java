/*
 * Forwards a click to MyToolBar.click_iconAlone, but only while the toolbar's iconAlone is
 * visible.
 */
package app.ui.customviews.listeners;

import android.view.View;

import lorrirex.org.template.Utils.CustomViews.MyToolBar;

public class ToolBarTitleClickListener implements View.OnClickListener {

    public final MyToolBar toolBar;

    public ToolBarTitleClickListener(MyToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View view) {
        // Any exception from the visibility check or from click_iconAlone is swallowed, so the
        // click then has no effect.
        try {
            if (toolBar.iconAlone.getVisibility() == View.VISIBLE)
                toolBar.click_iconAlone(view);
        } catch (Exception ignored) {
        }
    }

}
