/*
 * Adapts a CoordinatorLayout's nested-scroll events into direction-tagged callbacks that
 * subclasses implement, and takes part only in vertical scrolls. Scroll and pre-scroll events each
 * keep a running sum of vertical movement that restarts whenever the sign of the movement
 * reverses. Flings derive their direction from the sign of the velocity. The sums and directions
 * are instance fields that persist across events, so one behavior instance carries its gesture
 * state from one event to the next.
 */
package lorrirex.org.template.Utils.ButtomBar.scrollsweetness;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static String paddingTag = "Padding";
    /**
     * Sum of unconsumed vertical scroll since the last reversal of direction; `onNestedScroll`
     * resets it to 0 when the sign flips.
     */
    public int totalDy = 0;
    public int totalPreDy = 0;
    /**
     * Stays 0 until the first reversal is seen, because a fresh `totalDy` of 0 matches neither
     * branch of the reset check. After that it holds 1 for positive dy and -1 for negative dy.
     */
    public int scrollDirection = 0;
    public int preScrollDirection = 0;

    public VerticalScrollingBehavior() {
    }

    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public abstract void onVerticalScroll(CoordinatorLayout coordinatorLayout, V child, int direction, int currentOverScroll,
                                          int totalOverScroll);

    public abstract boolean onVerticalFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
                                            float velocityY, int direction);

    public abstract void onVerticalPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx,
                                             int dy, int[] consumed, int direction);

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target,
                                       int nestedScrollAxes) {
        // Tests only the vertical bit, so a gesture with horizontal and vertical axes is still
        // accepted. A purely horizontal one is declined, and this behavior then gets no further
        // callbacks for that scroll.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target,
                                       int nestedScrollAxes) {
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Example: the first event has dyUnconsumed 10, so no branch runs and `totalDy` becomes
        // 10. The next has -5; since `totalDy` > 0 it resets to 0, the direction becomes -1, and
        // `totalDy` ends at -5.
        if (dyUnconsumed > 0 && totalDy < 0) {
            totalDy = 0;
            scrollDirection = 1;
        } else if (dyUnconsumed < 0 && totalDy > 0) {
            totalDy = 0;
            scrollDirection = -1;
        }
        totalDy += dyUnconsumed;

        // Passes this event's consumed dy as `currentOverScroll` and the accumulated unconsumed
        // sum as `totalOverScroll`.
        onVerticalScroll(coordinatorLayout, child, scrollDirection, dyConsumed, totalDy);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
                                    float velocityY) {
        return false;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
                                 float velocityY, boolean consumed) {
        // A velocity of exactly 0 counts as -1. This overwrites the pre-scroll direction, which
        // pre-scroll events then change only when they see a reversal.
        preScrollDirection = velocityY > 0.0F ? 1 : -1;

        return onVerticalFling(coordinatorLayout, child, target, velocityX, velocityY, preScrollDirection);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // Uses the same reset-on-reversal scheme as `onNestedScroll`, but on the raw dy before the
        // target scrolls. The `consumed` array is handed through so the subclass can claim part of
        // the movement.
        if (dy > 0 && totalPreDy < 0) {
            totalPreDy = 0;
            preScrollDirection = 1;
        } else if (dy < 0 && totalPreDy > 0) {
            totalPreDy = 0;
            preScrollDirection = -1;
        }
        totalPreDy += dy;
        onVerticalPreScroll(coordinatorLayout, child, target, dx, dy, consumed, preScrollDirection);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        return insets;
    }
}
