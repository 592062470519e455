/*
 * Shows a day wheel and an hour wheel and reports the chosen slot to a listener when the dialog
 * closes. onCreate builds the day list and fills the hour wheel for the first day.
 * DaySelectListener refills the hour wheel as the day changes. TimeConfirmListener sets confirmed
 * before dismiss, which turns both wheel positions into a day offset and an hour. currentHour is
 * read once at creation and decides whether today is offered.
 */
package app.ui.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import lorrirex.org.template.Utils.WheelPicker.ScrollChoice;

import app.persiancalendar.util.PersianDate;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends Dialog {

	public ScrollChoice dayChoice;
	public List<String> dayLabels;
	public ScrollChoice hourChoice;
	public boolean active;

	/**
	 * Two-digit hour from the clock at creation; it is compared against "23" to decide whether
	 * today is offered and how a day position maps to an offset.
	 */
	public String currentHour = "";
	/**
	 * Initial day position given to the day wheel in onCreate; dismiss stores the last chosen
	 * position here.
	 */
	public int dayIndex = 0;
	public OnTimeSelectedListener listener;
	/**
	 * Stays false unless the confirm button was used, so closing the dialog any other way reports
	 * confirmed as false.
	 */
	public boolean confirmed = false;

	public TimePickerDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = View.inflate(getContext(), R.layout.dialog_select_time, null);
		setContentView(view);
		View btnNext = view.findViewById(R.id.btn_Next);
		btnNext.setOnClickListener(new TimeConfirmListener(this));

		dayChoice = view.findViewById(R.id.scroll_choice);
		hourChoice = view.findViewById(R.id.scroll_choice_hour);

		PersianDate pd = new PersianDate();
		pd.getPersianDate();

		dayLabels = new ArrayList<>();
		String[] arrHour = pd.format(11).split(":");
		String date = "";
		currentHour = TextFormatter.normalizeDigits(arrHour[0]);
		String minute = TextFormatter.normalizeDigits(arrHour[1]);

		// From 23:00 no later hour is left today, so the list starts at tomorrow.
		if (!currentHour.equals("23"))
			dayLabels.add("امروز");

		dayLabels.add("فردا");

		// Steps past tomorrow, which already has its label, so the loop adds six dated entries for
		// two through seven days ahead.
		pd.nextDay();

		for(int i=2; i<=7; i++){
			pd.nextDay();

			date = pd.format(10);
			dayLabels.add(date);
		}

		dayChoice.addItems(dayLabels, dayIndex);

		if (!currentHour.equals("23")) {
			populateHoursFromNow();
		} else {
			populateAllHours();
		}
		dayChoice.setOnItemSelectedListener(new DaySelectListener(this));
	}

	public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		dayIndex = dayChoice.getCurrentItemPosition();
		int hourSelected = hourChoice.getCurrentItemPosition();

		// The listener runs on every dismiss, confirmed or not; the confirmed flag tells the two
		// apart.
		if (listener != null) {
			PersianDate gc = new PersianDate();
			// At hour 23 the list starts at tomorrow, so position 0 is one day on.
			int daybf = dayChoice.getCurrentItemPosition() + (currentHour.equals("23") ? 1 : 0);

			// move the date forward by the selected day offset
			gc.julianDay += daybf;
			gc.computePersianDate();
			gc.computeGregorianMonth();
			gc.fromJulianDay();

            // A label such as "08:00  ..." splits to "08", which is parsed as 8.
            String[] arrHour = hourChoice.getCurrentSelection().split(":");
            int hour = Integer.valueOf(arrHour[0]);

            int year = gc.persianYear;
            int month = gc.persianMonth;
            int day = gc.persianDay;

            String mmonth = ""+month;
            if(mmonth.length() == 1)
                mmonth = "0" + month;
            else
                mmonth = month+"";

            String dday = ""+day;
            if(dday.length() == 1)
                dday = "0" + day;
            else
                dday = day+"";

            // Hour 9 gives "09" and then "0900"; the minute is always reported as zero.
            String hhhour = ""+hour;
            if(hhhour.length() == 1)
                hhhour = "0" + hour;
            else
                hhhour = hour+"";

            hhhour = hhhour + "00";
            listener.onTimeSelected(confirmed, year, month, day, hour, 0, year+mmonth+dday,hhhour);

		}
	}

	public void populateAllHours() {
		List<String> hourLabels = new ArrayList<>();
		// Hours 1 through 23, padded to two digits, with a suffix for before noon, noon or after
		// noon; index 7 preselects 08:00.
		for (int i = 1; i <= 23; i++) {
			if(i > 12){
				String hour = (""+i).length() == 1 ? "0" + i : i + "";
				hourLabels.add(hour + ":00  بعد از ظهر");
			}else if (i == 12){
				String hour = (""+i).length() == 1 ? "0" + i : i + "";
				hourLabels.add(hour + ":00  ظهر");
			}else {
				String hour = (""+i).length() == 1 ? "0" + i : i + "";
				hourLabels.add(hour + ":00  قبل از ظهر");
			}
		}
		hourChoice.addItems(hourLabels, 7);
	}

	public void populateHoursFromNow() {
		// adding all hours starting from now to the day ending
		List<String> hourLabels = new ArrayList<>();

		// Starts at the next full hour but never before 7. At hour 14 the list begins at 15, at
		// hour 3 it begins at 7, and at hour 22 only 23 remains.
		int startHour = Integer.valueOf(currentHour) + 1 > 7 ? Integer.valueOf(currentHour) + 1 : 7;
		for (int i = startHour; i <= 23; i++) {
			if(i > 12){
				String hour = (""+i).length() == 1 ? "0" + i : i + "";
				hourLabels.add(hour + ":00  بعد از ظهر");
			}else if (i == 12){
				String hour = (""+i).length() == 1 ? "0" + i : i + "";
				hourLabels.add(hour + ":00  ظهر");
			}else {
				String hour = (""+i).length() == 1 ? "0" + i : i + "";
				hourLabels.add(hour + ":00  قبل از ظهر");
			}
		}
		hourChoice.addItems(hourLabels, 0);
	}

	/**
	 * Receives the chosen slot. dateStr joins the year with a two-digit month and a two-digit day;
	 * formattedTime is the two-digit hour followed by "00".
	 */
	public interface OnTimeSelectedListener {

		void onTimeSelected(boolean confirmed, final int year, final int month, final int day, final int hour, final int minute, String dateStr, String formattedTime);
	}

}
