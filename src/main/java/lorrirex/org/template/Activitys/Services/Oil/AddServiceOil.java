/*
 * Fills a reminder form from the intent extras and, when editing, from the DataService JSON. It
 * reads the form back for saving. getCheckedServices turns the ticked boxes in serviceList into a
 * comma list, and showService does the reverse. SaveReminderClick on btnSave leads to
 * saveReminder, which posts the reminder and hands the reply to ReminderResponseHandler.
 */
package lorrirex.org.template.Activitys.Services.Oil;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import lorrirex.org.template.Utils.CustomViews.PersianDatePicker.PersianDatePicker;
import lorrirex.org.template.Utils.CustomViews.cv_checkBox;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.datas.DataService;
import lorrirex.org.template.datas.Data_ServiceReminder;

import app.callback.ResultCallback;
import app.net.upload.ApiClient;
import app.services.oil.handlers.ReminderResponseHandler;
import app.services.oil.handlers.SaveReminderClick;
import app.ui.activity.ToolbarActivity;
import app.ui.customviews.datepicker.calendar.PersianCalendar;
import app.ui.dialog.DialogHelper;

import com.google.gson.Gson;
import com.yoozcar.app.R;

/**
 * Adds a reminder of a periodic service for a car, or edits one (extras data = the DataService
 * JSON, id = its id). Saved with add_service, data = Data_ServiceReminder JSON
 * {"ID_service":"" for a new one,"IDCar","NameBrand","Cat","Now_Km","CheckList_Repair",
 * "Tiem_Reminder":yyyyMMdd,"Data_other"}.
 */
public class AddServiceOil extends ToolbarActivity {

    // Told of a saved reminder before this screen closes; left set afterwards.
    public static ResultCallback resultCallback;

    public cv_edittext nameInput;
    public cv_edittext kmInput;
    public cv_edittext otherInput;
    // The parts replaced with an oil change; only that service shows it.
    public LinearLayout serviceList;
    public PersianDatePicker datePicker;
    public DialogHelper dialogHelper;
    public String carId = "";
    public String category = "";
    /**
     * This is "" when the extra is absent, which marks a new reminder.
     */
    public String serviceId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service_oil);
        dialogHelper = new DialogHelper(this);

        Bundle extras = getIntent().getExtras();
        carId = extras.getString("idCar");
        category = extras.getString("cat");
        serviceId = extras.getString("id", "");
        // cat is a 1-based index into service_titles, so cat "1" takes the first title. A cat that
        // is not a number throws here.
        getToolBar().setTitleBar(getResources().getStringArray(R.array.service_titles)[Integer.parseInt(category) - 1]);

        nameInput = findViewById(R.id.etName);
        kmInput = findViewById(R.id.etKm);
        otherInput = findViewById(R.id.etOther);
        serviceList = findViewById(R.id.serviceList);
        datePicker = findViewById(R.id.datePicker);
        nameInput.loadHistoryByTag();
        otherInput.loadHistoryByTag();

        serviceList.setVisibility(category.equals("1") ? View.VISIBLE : View.GONE);
        // The data extra is present only when editing.
        if (extras.getString("data") != null)
            showService(new Gson().fromJson(extras.getString("data"), DataService.class));

        findViewById(R.id.btnSave).setOnClickListener(new SaveReminderClick(this));
    }

    public void showService(DataService service) {
        nameInput.setText(service.NameBrand);
        kmInput.setText(service.Now_Km);
        otherInput.setText(service.Data_other);
        for (int i = 0; i < serviceList.getChildCount(); i++)
            ((cv_checkBox) serviceList.getChildAt(i)).setChecked(("," + service.CheckList_Repair + ",").contains("," + (i + 1) + ","));
        // A null or too-short Tiem_Reminder throws inside this block and leaves the picker at its
        // default date.
        try {
            // Tiem_Reminder is yyyyMMdd in the Persian calendar, month 1-based.
            String date = service.Tiem_Reminder;
            PersianCalendar calendar = new PersianCalendar();
            // For example, "14020315" gives year 1402, month 3, day 15.
            calendar.setPersianDate(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4, 6)), Integer.parseInt(date.substring(6, 8)));
            datePicker.setDisplayPersianDate(calendar);
        } catch (Exception ignored) {
        }
    }

    /**
     * The ticked parts as their 1-based places in serviceList, e.g. "1,3"; "0" when none is ticked.
     */
    public String getCheckedServices() {
        String checked = "";
        for (int i = 0; i < serviceList.getChildCount(); i++)
            if (((cv_checkBox) serviceList.getChildAt(i)).isChecked())
                checked = checked + (checked.length() > 0 ? "," : "") + (i + 1);
        // For example, with the first and third boxes ticked, the loop builds "1" and then "1,3".
        return checked.length() > 0 ? checked : "0";
    }

    public static void saveReminder(AddServiceOil activity, Data_ServiceReminder data) {
        ApiClient client = new ApiClient(activity);
        activity.dialogHelper.showLoading(client);
        // The loading dialog is tied to this client. The reply goes to the handler along with the
        // same data that was sent.
        client.requestJson("add_service", data, new ReminderResponseHandler(activity, data));
    }
}
