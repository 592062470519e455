/*
 * Shows a seven-day strip starting today, plus the list for the current day. onCreate binds the
 * day views and requests "list_work_history" with a QueueCarsCallback. fillCalendar then matches
 * workHistory to days and opens today's EventGroupFragment. Because fillCalendar reads
 * workHistory, the list has to be filled before it runs.
 */
package lorrirex.org.template.Activitys;

import android.os.Bundle;
import android.util.Log;

import lorrirex.org.template.cusotmViews.ItemCalender;

import app.callbacks2.CalendarClickListener;
import app.callbacks2.QueueCarDialogListener;
import app.callbacks2.QueueCarsCallback;
import app.ui.activity.ToolbarActivity;
import app.persiancalendar.util.PersianDate;
import app.net.upload.ApiClient;
import app.list.EventGroupFragment;

import com.yoozcar.app.R;

import java.util.ArrayList;
import androidx.fragment.app.FragmentTransaction;

public class QueueCars extends ToolbarActivity {

    public PersianDate calendar;
    public ApiClient request;
    /**
     * Per-day job counts; each entry's date is compared with PersianDate.getPersianShortDate().
     */
    public ArrayList<WorkHistoryItem> workHistory;
    public ItemCalender[] dayViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_cars);
        getToolBar().setTitleBar("صف نوبت ها من");
        // Seven views with index 0 for today; index i is also the number of days after today, and
        // it is the value passed to CalendarClickListener.
        dayViews = new ItemCalender[]{
                findViewById(R.id.day0),
                findViewById(R.id.day1),
                findViewById(R.id.day2),
                findViewById(R.id.day3),
                findViewById(R.id.day4),
                findViewById(R.id.day5),
                findViewById(R.id.day6)};
        workHistory = new ArrayList<>();
        loadWorkHistory();
    }

    /**
     * Shows loading and posts "list_work_history" with an empty parameter through a fresh
     * ApiClient.
     */
    public void loadWorkHistory() {
        request = new ApiClient(this);
        showLoading();
        request.request("list_work_history", "", new QueueCarsCallback(this));
    }


    public void fillCalendar() {

        calendar = new PersianDate();
        // Only today's view is selected and highlighted here; the loop never changes that on other
        // days.
        dayViews[0].select();
        dayViews[0].highlight();

        // workHistory is walked in step with the days. It must be in ascending date order using
        // the getPersianShortDate format. An entry that doesn't match the current day stops every later
        // entry from matching.
        int whIndex = 0;

        for (int i = 0; i < dayViews.length; i++) {

            // Once whIndex passes the end, get throws IndexOutOfBoundsException and the empty
            // catch skips the job label for every remaining day. For example, history for today
            // and tomorrow labels days 0 and 1, and days 2 to 6 stay unlabeled.
            try {
                if (workHistory.get(whIndex).date.equals(calendar.getPersianShortDate())) {
                    dayViews[i].setJob(workHistory.get(whIndex).jobCount + " کار");
                    whIndex++;
                }
            } catch (Exception ex) {

            }
            dayViews[i].setTitle(calendar.getWeekDay());
            dayViews[i].setDay(calendar.persianDay);
            dayViews[i].setOnClickListener(new CalendarClickListener(this, i));
            // Advances the shared calendar by one day, so after the loop it sits seven days past
            // today.
            calendar.nextDay();
        }

        /* show current day in default*/

        calendar = new PersianDate();
        // Uses a fresh PersianDate because the loop moved the previous one seven days ahead.
        String searchFilter = calendar.getPersianShortDate();
        showSearchMode(searchFilter);

    }


    /**
     * Opens an EventGroupFragment filtered to date string p inside searchMode. Each call adds a
     * new fragment rather than replacing one, and any exception is only logged.
     */
    public void showSearchMode(String p) {

        try {
            EventGroupFragment fd = new EventGroupFragment();
            fd.initialStatus = "1000";
            fd.dayFilter = p;
            fd.flipped=true;
            fd.resultListener=new QueueCarDialogListener(this);

            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.searchMode, fd, fd.getClass().getSimpleName() + "FDd");
            tx.commit();
        } catch (Exception ex) {
            Log.i("WEEEE", "ref: " + ex.getMessage());
        }
    }

    public class WorkHistoryItem {
        public String date;
        public int jobCount;
    }

}
