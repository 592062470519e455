/*
 * Forwards a debounced click to MyToolBar.click_iconAlone. DebouncingOnClickListener invokes
 * doClick, and the view binding passed to the constructor is accepted but never stored.
 */
package app.ui.customviews.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import lorrirex.org.template.Utils.CustomViews.MyToolBar;
import lorrirex.org.template.Utils.CustomViews.MyToolBar_ViewBinding;

/**
 * Calls click_iconAlone directly, with no visibility check, unlike ToolBarTitleClickListener.
 */
public class ToolBarIconAloneAction extends DebouncingOnClickListener {

    public final MyToolBar toolBar;

    public ToolBarIconAloneAction(MyToolBar_ViewBinding binding, MyToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed to the toolbar unchanged.
        toolBar.click_iconAlone(view);
    }

}
