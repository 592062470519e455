/*
 * Forwards a click to MyToolBar.click_A, but only while the toolbar's iconA is visible.
 */
package app.ui.customviews.listeners;

import android.view.View;

import lorrirex.org.template.Utils.CustomViews.MyToolBar;

public class ToolBarTextButtonListener implements View.OnClickListener {

    public final MyToolBar toolBar;

    public ToolBarTextButtonListener(MyToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View view) {
        // Any exception from the visibility check or from click_A is swallowed, so a failure there
        // leaves the click without effect.
        try {
            if (toolBar.iconA.getVisibility() == View.VISIBLE)
                toolBar.click_A(view);
        } catch (Exception ignored) {
        }
    }

}
