/*
 * Nested scroll container that handles a child RecyclerView's scrolls and flings first. Upward
 * movement while the list is at its top, and downward movement while this view can still scroll
 * down, move this view. All other movement goes back to the standard nested handling. The target
 * must be a RecyclerView with a LinearLayoutManager, or the casts throw.
 */
package lorrirex.org.template.Activitys;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomNestedScrollView extends NestedScrollView {
    public CustomNestedScrollView(Context context) {
        this(context, null);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        RecyclerView child = (RecyclerView) target;
        // Negative velocity or dy means upward. For example, dy = -30 with the list at its top
        // scrolls this view up by 30 and reports all of it as consumed.
        if ((velocityY < 0 && isListAtTop(child)) || (velocityY > 0 && canScrollVertically(1))) {

            fling((int) velocityY);
            return true;
        }
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        RecyclerView child = (RecyclerView) target;

        if ((dy < 0 && isListAtTop(child)) || (dy > 0 && canScrollVertically(1))) {
            scrollBy(0, dy);
            consumed[1] = dy;
        } else {
            // Type 0 is the touch input type in the nested scrolling API.
            onNestedPreScroll(target, dx, dy, consumed, 0);
        }
    }

    public static boolean isListAtTop(RecyclerView listView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        // Both checks are needed: the first visible position is still 0 while item 0 is partly
        // scrolled off, and getTop() == 0 confirms the item sits fully at the top.
        return layoutManager.findFirstVisibleItemPosition() == 0 &&
                layoutManager.findViewByPosition(0).getTop() == 0;
    }

}
