package app.ui.customviews.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import lorrirex.org.template.Utils.CustomViews.MyToolBar;
import lorrirex.org.template.Utils.CustomViews.MyToolBar_ViewBinding;

/**
 * Calls click_A directly, with no visibility check and no exception guard, unlike
 * ToolBarTextButtonListener.
 */
public class ToolBarIconAAction extends DebouncingOnClickListener {

    public final MyToolBar toolBar;

    public ToolBarIconAAction(MyToolBar_ViewBinding binding, MyToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void doClick(View view) {
        toolBar.click_A(view);
    }

}
