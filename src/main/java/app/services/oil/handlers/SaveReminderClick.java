/*
 * Validates the reminder form, builds a Data_ServiceReminder from it and hands it to saveReminder.
 * The three inputs are checked in order, and the first failure ends the click. When the service
 * checklist is visible, at least one service must be ticked, which getCheckedServices reports as
 * anything other than "0". Only after every check passes are the name and other inputs saved to
 * history.
 */
package app.services.oil.handlers;

import android.view.View;

import app.ui.customviews.datepicker.calendar.PersianCalendar;

import lorrirex.org.template.Activitys.Services.Oil.AddServiceOil;
import lorrirex.org.template.datas.Data_ServiceReminder;

public class SaveReminderClick implements View.OnClickListener {
    public final AddServiceOil oil;

    public SaveReminderClick(AddServiceOil oil) {
        this.oil = oil;
    }

    @Override
    public void onClick(View v) {
        if (!oil.nameInput.validate()) return;
        if (!oil.kmInput.validate()) return;
        if (!oil.otherInput.validate()) return;
        if (oil.serviceList.getVisibility() == View.VISIBLE && oil.getCheckedServices().equals("0")) {
            oil.showSnackbar("حداقل یک سرویس انتخاب کنید");
            return;
        }
        oil.nameInput.saveToHistory();
        oil.otherInput.saveToHistory();
        Data_ServiceReminder data = new Data_ServiceReminder();
        data.NameBrand = oil.nameInput.getValue();
        data.CheckList_Repair = oil.getCheckedServices();
        data.Data_other = oil.otherInput.getValue();
        data.Now_Km = oil.kmInput.getValue();
        data.IDCar = oil.carId;
        data.ID_service = oil.serviceId;
        // For year 1402, month index 2 and day 5 the value is 14020305.
        PersianCalendar selectedDate = oil.datePicker.getDisplayPersianDate();
        // year, then the zero-based month plus one and the day, both padded to two digits
        data.Tiem_Reminder = selectedDate.year + "" +
                ((selectedDate.month + 1 < 10) ? "0" : "") + (selectedDate.month + 1) + "" +
                ((selectedDate.day < 10) ? "0" : "") + selectedDate.day;
        data.Cat = oil.category;
        AddServiceOil.saveReminder(oil, data);
    }
}
