/*
 * A one-shot layout listener that grows a view's height by offset once the view has been laid out.
 * For a hide-on-scroll bar, it also sets the bar's translation and installs a
 * BottomNavigationBehavior built with the new height. It removes itself after the first call, so
 * the offset is added only once.
 */
package app.widget.tab;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import lorrirex.org.template.Utils.ButtomBar.BottomBar;
import lorrirex.org.template.Utils.ButtomBar.scrollsweetness.BottomNavigationBehavior;

public final class BottomBarHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BottomBar bar;
    public final View view;
    public final int offset;

    public BottomBarHeightListener(BottomBar bar, View view, int offset) {
        this.bar = bar;
        this.view = view;
        this.offset = offset;
    }

    @Override
    public void onGlobalLayout() {
        bar.prepareResize();
        int height = view.getHeight();
        height += offset;

        view.getLayoutParams().height = height;

        if (bar.isHideOnScroll()) {
            int translationY = 0;
            if (bar.isHidden()) {
                // A hidden bar is shifted down by offset, so an offset of 48 gives translationY
                // 48; a shown bar stays at 0.
                translationY = offset;
            }
            bar.setTranslationY(translationY);

            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bar.getLayoutParams();
            params.setBehavior(new BottomNavigationBehavior(height, translationY, bar.isHideOnScroll(), bar.tabletMode));
        }

        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
