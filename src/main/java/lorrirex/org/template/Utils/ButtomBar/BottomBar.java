package lorrirex.org.template.Utils.ButtomBar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.callbacks2.TabSelectionHandler;
import app.widget.tab.AnimatorHideListener;
import app.widget.tab.BottomBarHeightListener;
import app.widget.tab.BottomBarLayoutListener;
import app.widget.tab.BottomBarTabClickListener;
import app.widget.tab.ColoredTabItem;
import app.widget.tab.PaddingAnimator;
import app.widget.tab.TabItem;
import app.widget.tab.TransitionHideListener;

import com.yoozcar.app.R;

/**
 * Bottom navigation bar of tabs (icon over title). A selected tab is coloured and its icon moves up
 * a little; with tab colours given to setup, the bar's background also changes to the selected
 * tab's colour. Inside a CoordinatorLayout it gets BottomNavigationBehavior, which keeps snackbars
 * above it and, with bb_hideOnScroll, hides it while the content scrolls down.
 */
public class BottomBar extends FrameLayout {

    public FrameLayout outerContainer;
    public View backgroundOverlay;
    public LinearLayout itemContainer;
    public TabItem[] items = new TabItem[0];
    public View[] tabViews = new View[0];
    public int[] tabColors = new int[0];
    public TabSelectionHandler selectionHandler;
    public int currentTabPosition = -1;
    public boolean hideOnScroll;
    public boolean hidden = false;
    public boolean heightMeasured = false;
    /**
     * On tablets snackbars do not span the screen, so the behavior leaves them where they are.
     */
    public boolean tabletMode;
    public int activeColor;
    public int inactiveColor;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        hideOnScroll = ta.getBoolean(R.styleable.BottomBar_bb_hideOnScroll, false);
        ta.recycle();
        tabletMode = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        activeColor = getResources().getColor(R.color.bottombar_active);
        inactiveColor = getResources().getColor(R.color.bottombar_inactive);

        LayoutInflater.from(context).inflate(R.layout.bottom_bar, this, true);
        outerContainer = findViewById(R.id.bb_outer_container);
        backgroundOverlay = findViewById(R.id.bb_background_overlay);
        itemContainer = findViewById(R.id.bb_item_container);
    }

    /**
     * tabColors[i] is the bar colour while tab i is selected (none given: the bar keeps its
     * colour); the handler is told of every selection.
     */
    public void setup(int[] tabColors, TabSelectionHandler handler) {
        this.tabColors = tabColors;
        this.selectionHandler = handler;
    }

    public void setItems(ColoredTabItem... newItems) {
        items = newItems;
        tabViews = new View[newItems.length];
        itemContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/fa.ttf");
        for (int i = 0; i < newItems.length; i++) {
            View tab = inflater.inflate(R.layout.bottom_bar_tab, itemContainer, false);
            ImageView icon = tab.findViewById(R.id.bb_tab_icon);
            TextView title = tab.findViewById(R.id.bb_tab_title);
            if (newItems[i].icon != null)
                icon.setImageDrawable(newItems[i].icon);
            else
                icon.setImageResource(newItems[i].iconRes);
            title.setText(newItems[i].resolveTitle(getContext()));
            title.setTypeface(font);
            tab.setOnClickListener(new BottomBarTabClickListener(this, i));
            itemContainer.addView(tab);
            tabViews[i] = tab;
            applyTabColor(i, false);
        }
        prepareBehavior();
    }

    /**
     * The behavior can only be sized after layout, so it is installed by one-shot layout
     * listeners: BottomBarLayoutListener inside a CoordinatorLayout, and BottomBarHeightListener
     * when the window draws under a translucent navigation bar, whose height the bar then grows by.
     */
    public final void prepareBehavior() {
        if (getLayoutParams() instanceof CoordinatorLayout.LayoutParams)
            getViewTreeObserver().addOnGlobalLayoutListener(new BottomBarLayoutListener(this));
        Context context = getContext();
        if (context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
            int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0)
                outerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                        new BottomBarHeightListener(this, outerContainer, getResources().getDimensionPixelSize(id)));
        }
    }

    public void setDefaultTabPosition(int position) {
        selectTab(position);
    }

    /**
     * Selecting the tab already selected changes nothing.
     */
    public void selectTab(int position) {
        if (position == currentTabPosition)
            return;
        int previous = currentTabPosition;
        currentTabPosition = position;
        if (previous >= 0)
            applyTabColor(previous, true);
        applyTabColor(position, true);
        if (position < tabColors.length)
            revealBackground(tabColors[position]);
        if (selectionHandler != null)
            selectionHandler.showTitle(position);
    }

    /**
     * Colours tab i as selected or not and moves its icon; the move is animated when animate.
     */
    public final void applyTabColor(int i, boolean animate) {
        boolean selected = i == currentTabPosition;
        // Over a tab colour the selected tab takes its item's tint; over the plain bar, the
        // active colour.
        int color = !selected ? inactiveColor
                : i < tabColors.length && items[i] instanceof ColoredTabItem ? ((ColoredTabItem) items[i]).tintColor
                : activeColor;
        View tab = tabViews[i];
        ((ImageView) tab.findViewById(R.id.bb_tab_icon)).setColorFilter(color);
        ((TextView) tab.findViewById(R.id.bb_tab_title)).setTextColor(color);

        float density = getResources().getDisplayMetrics().density;
        int paddingTop = Math.round((selected ? 6 : 8) * density);
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofInt(tab.getPaddingTop(), paddingTop);
            animator.addUpdateListener(new PaddingAnimator(tab));
            animator.setDuration(150);
            animator.start();
        } else {
            tab.setPadding(tab.getPaddingLeft(), paddingTop, tab.getPaddingRight(), tab.getPaddingBottom());
        }
    }

    /**
     * Spreads the new colour over the bar from the selected tab, then leaves it as the bar's
     * background with the overlay hidden again.
     */
    public final void revealBackground(int color) {
        backgroundOverlay.setBackgroundColor(color);
        backgroundOverlay.setVisibility(VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ViewCompat.isAttachedToWindow(backgroundOverlay)) {
            View tab = tabViews[currentTabPosition];
            int centerX = (int) (tab.getX() + tab.getWidth() / 2);
            int centerY = outerContainer.getHeight() / 2;
            Animator animator = ViewAnimationUtils.createCircularReveal(backgroundOverlay, centerX, centerY, 0,
                    Math.max(outerContainer.getWidth(), outerContainer.getHeight()));
            animator.addListener(new AnimatorHideListener(outerContainer, color, backgroundOverlay));
            animator.start();
        } else {
            ViewCompat.setAlpha(backgroundOverlay, 0);
            ViewCompat.animate(backgroundOverlay).alpha(1).setListener(
                    new TransitionHideListener(outerContainer, color, backgroundOverlay)).start();
        }
    }

    public ViewGroup getOuterContainer() {
        return outerContainer;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isHideOnScroll() {
        return hideOnScroll;
    }

    /**
     * Called once the bar has been resized; the layout listener then leaves the behavior alone.
     */
    public void prepareResize() {
        heightMeasured = true;
    }
}
