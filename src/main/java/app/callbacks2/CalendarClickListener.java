/*
 * Click handler for one day view in the QueueCars day strip. It highlights the clicked day,
 * deselects every other day, and switches the screen to search mode for that day's date.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.QueueCars;

import app.persiancalendar.util.PersianDate;

public class CalendarClickListener implements View.OnClickListener {
    public final QueueCars cars;
    public final int index;

    public CalendarClickListener(QueueCars queueCars,int pos) {
        this.cars=queueCars;
        index=pos;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < cars.dayViews.length; i++) {
            if (index==i){
                cars.dayViews[i].highlight();
                // A fresh PersianDate is moved forward by the clicked index in days and then
                // recomputed. For example, index 2 adds 2 to julianDay.
                cars.calendar=new PersianDate();
                cars.calendar.julianDay+=i;
                cars.calendar.computePersianDate();
                cars.calendar.computeGregorianMonth();
                cars.calendar.fromJulianDay();
                cars.showSearchMode(cars.calendar.persianYear+cars.calendar.getPersianShortMonth()+cars.calendar.getPersianShortDay());
            } else {
                cars.dayViews[i].deselect();
            }
        }
    }
}
