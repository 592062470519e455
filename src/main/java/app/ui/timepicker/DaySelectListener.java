package app.ui.timepicker;

import lorrirex.org.template.Utils.WheelPicker.ScrollChoice;

/**
 * Attached to the day wheel and keeps a reference to its dialog.
 */
public class DaySelectListener implements ScrollChoice.OnItemSelectedListener {

    public final TimePickerDialog dialog;

    public DaySelectListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Today offers only the hours still ahead; any later day offers every hour.
     */
    @Override
    public void onItemSelected(ScrollChoice scrollChoice, int position, String name) {
        if (name.equals("امروز"))
            dialog.populateHoursFromNow();
        else
            dialog.populateAllHours();
    }
}
