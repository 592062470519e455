package app.ui.customviews.listeners;

import android.widget.NumberPicker;

import lorrirex.org.template.Utils.WheelPicker.ScrollChoice;

/**
 * Reports each new wheel position of a ScrollChoice, with its item, to its listener.
 */
public class ScrollChoiceValueListener implements NumberPicker.OnValueChangeListener {

    public final ScrollChoice scrollChoice;

    public ScrollChoiceValueListener(ScrollChoice scrollChoice) {
        this.scrollChoice = scrollChoice;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (scrollChoice.onItemSelectedListener != null)
            scrollChoice.onItemSelectedListener.onItemSelected(scrollChoice, newVal, scrollChoice.items.get(newVal));
    }
}
