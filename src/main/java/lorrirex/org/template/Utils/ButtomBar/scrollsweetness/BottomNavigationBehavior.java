package lorrirex.org.template.Utils.ButtomBar.scrollsweetness;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

import lorrirex.org.template.Utils.ButtomBar.BottomBar;

/**
 * CoordinatorLayout behavior of a BottomBar: keeps snackbars above the bar (not on tablets) and,
 * with hideOnScroll, slides the bar out while the content scrolls down and back while it scrolls
 * up. defaultOffset is the bar's resting translation.
 */
public class BottomNavigationBehavior extends VerticalScrollingBehavior<BottomBar> {

    public final int bottomNavHeight;
    public final int defaultOffset;
    public final boolean hideOnScroll;
    public final boolean tabletMode;

    public BottomNavigationBehavior(int bottomNavHeight, int defaultOffset, boolean hideOnScroll, boolean tabletMode) {
        this.bottomNavHeight = bottomNavHeight;
        this.defaultOffset = defaultOffset;
        this.hideOnScroll = hideOnScroll;
        this.tabletMode = tabletMode;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomBar child, View dependency) {
        if (!tabletMode && dependency instanceof Snackbar.SnackbarLayout) {
            // A hidden bar leaves the snackbar at the bottom edge.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dependency.getLayoutParams();
            params.bottomMargin = child.isHidden() ? 0 : bottomNavHeight - defaultOffset;
            dependency.setLayoutParams(params);
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public void onVerticalScroll(CoordinatorLayout coordinatorLayout, BottomBar child, int direction, int currentOverScroll,
                                 int totalOverScroll) {
        handleDirection(child, direction);
    }

    /**
     * A fling moves the bar like a scroll but is left to the content, so it returns false.
     */
    @Override
    public boolean onVerticalFling(CoordinatorLayout coordinatorLayout, BottomBar child, View target, float velocityX,
                                   float velocityY, int direction) {
        handleDirection(child, direction);
        return false;
    }

    @Override
    public void onVerticalPreScroll(CoordinatorLayout coordinatorLayout, BottomBar child, View target, int dx, int dy,
                                    int[] consumed, int direction) {
        handleDirection(child, direction);
    }

    /**
     * Direction 1 (content scrolling down) hides the bar, -1 shows it; 0 is no direction yet.
     */
    public final void handleDirection(BottomBar child, int direction) {
        if (!hideOnScroll)
            return;
        if (direction == 1 && !child.hidden) {
            child.hidden = true;
            ViewCompat.animate(child).translationY(bottomNavHeight + defaultOffset).setDuration(300).start();
        } else if (direction == -1 && child.hidden) {
            child.hidden = false;
            ViewCompat.animate(child).translationY(defaultOffset).setDuration(300).start();
        }
    }
}
