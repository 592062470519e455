/*
 * A one-shot layout listener: unless the bar has already measured its height, it installs a
 * BottomNavigationBehavior sized to the outer container's height with zero translation. It
 * unregisters itself on the first layout pass, whether or not it acted.
 */
package app.widget.tab;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import lorrirex.org.template.Utils.ButtomBar.BottomBar;
import lorrirex.org.template.Utils.ButtomBar.scrollsweetness.BottomNavigationBehavior;

public class BottomBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BottomBar bar;

    public BottomBarLayoutListener(BottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onGlobalLayout() {
        if (!bar.heightMeasured) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bar.getLayoutParams();
            params.setBehavior(new BottomNavigationBehavior(bar.getOuterContainer().getHeight(), 0, bar.isHideOnScroll(), bar.tabletMode));
        }

        bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
