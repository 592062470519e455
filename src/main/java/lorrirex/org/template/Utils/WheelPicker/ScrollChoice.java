/*
 * A NumberPicker whose values 0 to n-1 index a list of strings, shown in place of the numbers.
 * addItems copies the list and sets the range and labels; getCurrentSelection reads the string at
 * the picker's value. Value changes go to a ScrollChoiceValueListener built with this view, and
 * onItemSelectedListener is held here for it.
 */
package lorrirex.org.template.Utils.WheelPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import app.ui.customviews.listeners.ScrollChoiceValueListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items (a NumberPicker showing the items instead of numbers).
 */
public class ScrollChoice extends NumberPicker {

    public List<String> items = new ArrayList<>();
    public OnItemSelectedListener onItemSelectedListener;

    public ScrollChoice(Context context) {
        super(context);
        initViews();
    }

    public ScrollChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ScrollChoice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Blocking descendant focus keeps the picker's inner edit field from taking focus and
        // raising a keyboard, so the wheel can only be scrolled.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, scrolling stops at the first and last item.
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new ScrollChoiceValueListener(this));
    }

    /**
     * Replaces the items and selects the one at defaultIndex.
     */
    public void addItems(List<String> items, int defaultIndex) {
        // Copies the list, so later changes to the caller's list do not shift the labels shown.
        this.items = new ArrayList<>(items);
        // The old labels go first, so the range can change without failing against them.
        setDisplayedValues(null);
        setMinValue(0);
        // Needs at least one item: an empty list gives max -1, below min 0, which NumberPicker
        // rejects with an exception.
        setMaxValue(this.items.size() - 1);
        setDisplayedValues(this.items.toArray(new String[0]));
        // With wrap off, NumberPicker clamps an out-of-range index to 0 or to the last item.
        setValue(defaultIndex);
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public String getCurrentSelection() {
        // getValue is 0-based, matching the list index.
        return items.get(getValue());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ScrollChoice scrollChoice, int position, String name);
    }
}
