/*
 * Click handler for one warranty-length radio. It unchecks every day radio, stores the clicked
 * one's tag as the warranty time, then checks it.
 */
package app.callbacks2;

import android.view.View;

public class RadioDayClick implements View.OnClickListener {
    public final FactorDialog form;
    public final int index;

    public RadioDayClick(FactorDialog form, int index) {
        this.form = form;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < form.dayRadios.length; i++) {
            form.dayRadios[i].setChecked(false);
        }
        // The tag must hold an integer string; a missing or non-numeric tag throws here.
        form.timeWarranty = Integer.valueOf(form.dayRadios[index].getTag().toString());
        form.dayRadios[index].setChecked(true);
    }
}
