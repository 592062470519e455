/*
 * Tests the car service reminder screens against a local backend. Reminders are added, edited and
 * deleted through ServiceOil and AddServiceOil. The backend's in-memory reminder list is then read
 * directly to check what was stored. The reminder helper writes entries straight into that list,
 * so the list screen's rendering can be checked for chosen readings. Each test signs in its own
 * user with a new car, and count filters by car id so reminders left by other tests do not change
 * the result.
 */
package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yoozcar.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.BackendServer;
import backend.ReminderCommands;
import backend.Store;
import lorrirex.org.template.Activitys.Services.Oil.AddServiceOil;
import lorrirex.org.template.Activitys.Services.Oil.ServiceOil;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.*;

/** The periodic service reminders of the user's cars. */
@RunWith(AppRunner.class)
public class RemindersTest {

    /**
     * Set once before the tests. count, reminder and the assertions all read or write its reminder
     * list.
     */
    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /**
     * Counts across the whole shared list by car id only. For example, two reminders for car X and
     * one for car Y give 1 for Y.
     */
    static long count(String car) {
        return server.reminders.reminders.stream().filter(r -> r.IDCar.equals(car)).count();
    }

    /**
     * The km value typed here is what the tests later read back as kmInput on the edit screen and
     * as Now_Km in the backend.
     */
    static void fill(Activity form, String km) {
        type(root(form), R.id.etName, "بهران");
        type(root(form), R.id.etKm, km);
        type(root(form), R.id.etOther, "5000");
    }

    @Test
    public void reminderOfACarIsAddedEditedAndDeleted() {
        Store.User user = saveSignedInUser(server, "09130000301", 0);
        String car = newCar(server, user, "201", "12#ب#345#67").id;
        mainActive main = MainAccountTest.signedIn();
        // Path to the oil list: the reminders button, then the service category, then the car
        // picked from the user's cars. ServiceOil must show the empty-list title before anything
        // is added.
        click(root(main), R.id.btnRemembers);
        Activity services = next(main, WAIT);
        clickText(services, "تعویض روغن");
        // The car is picked in the list of the user's cars.
        clickText(next(services, WAIT), "سایپا پراید ۱۳۱");
        ServiceOil oil = (ServiceOil) next(services, WAIT);
        assertTrue(waitFor(() -> oil.listFragment.loadingView.titleText.getText().toString().equals("هیچ سرویسی ثبت نشده است"), WAIT));

        click(root(oil), R.id.btnAdd);
        AddServiceOil add = (AddServiceOil) next(oil, WAIT);
        fill(add, "120000");
        // An oil change names the parts replaced.
        click(root(add), R.id.btnSave);
        // The first save has no replaced part checked. settle gives a request time to arrive, and
        // the count staying 0 shows nothing was stored.
        settle(300);
        assertEquals(0, count(car));
        clickText(add, "فیلتر هوا");
        click(root(add), R.id.btnSave);
        answer("درخواست شما با موفقیت ثبت شد", "تایید");
        // The stored reminder has Cat "1" from the oil screen, CheckList_Repair "2" for the part
        // picked, and an eight-character reminder time.
        ReminderCommands.Reminder saved = server.reminders.reminders.stream().filter(r -> r.IDCar.equals(car)).findFirst().get();
        assertEquals("1", saved.Cat);
        assertEquals("2", saved.CheckList_Repair);
        assertEquals(8, saved.Tiem_Reminder.length());
        // The adapter picks up the new service while the oil screen stays open, without being
        // rebuilt.
        assertTrue(waitFor(() -> oil.adapter.services.size() == 1, WAIT));

        // The row's setting button opens a menu. Its edit entry opens AddServiceOil filled with
        // the stored km, 120000.
        oil.listFragment.recyclerView.getChildAt(0).findViewById(R.id.btnSetting).performClick();
        clickText(oil, "ویرایش");
        AddServiceOil edit = (AddServiceOil) next(oil, WAIT);
        assertEquals("120000", edit.kmInput.getValue());
        type(root(edit), R.id.etKm, "125000");
        click(root(edit), R.id.btnSave);
        answer("درخواست شما با موفقیت ویرایش شد", "تایید");
        // saved is the object the backend holds, so the edit changed it in place and the count
        // stays 1 instead of 2.
        assertEquals("125000", saved.Now_Km);
        assertEquals(1, count(car));

        // Waits for the list to rebind its single row before that row's setting button is clicked
        // again.
        assertTrue(waitFor(() -> oil.listFragment.recyclerView.getChildCount() == 1, WAIT));
        oil.listFragment.recyclerView.getChildAt(0).findViewById(R.id.btnSetting).performClick();
        // Delete asks for confirmation before reporting success, and the reminder is then gone
        // from the backend list.
        clickText(oil, "حذف");
        clickText(oil, "بله");
        expectDialog("حذف سرویس با موفقیت انجام شد");
        assertEquals(0, count(car));
    }

    /**
     * Writes a reminder straight into the backend list with Cat "2", checklist "0" and a fixed
     * reminder time. The id is 900 plus the list size at the call, for example 903 when three
     * reminders exist.
     */
    static void reminder(String car, String km, String other) {
        ReminderCommands.Reminder r = new ReminderCommands.Reminder();
        r.id = 900 + server.reminders.reminders.size();
        r.IDCar = car;
        r.Cat = "2";
        r.NameBrand = "بهران";
        r.Now_Km = km;
        r.CheckList_Repair = "0";
        r.Tiem_Reminder = "14030211";
        r.Data_other = other;
        server.reminders.reminders.add(r);
    }

    @Test
    public void readingsThatAreNoNumbersAreListed() {
        Store.User user = saveSignedInUser(server, "09130000304", 0);
        String car = newCar(server, user, "201", "ABCDF").id;
        // One reading is numeric with an empty other field, the other is not a number with other
        // set to 5000.
        reminder(car, "120000", "");
        reminder(car, "نامعلوم", "5000");
        MainAccountTest.signedIn();
        // ServiceOil is opened directly with car id and category extras, skipping the menus.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ServiceOil.class).putExtra("idCar", car).putExtra("cat", "2");
        ServiceOil oil = Robolectric.buildActivity(ServiceOil.class, open).setup().get();
        // The numeric reading is shown in Persian digits with a thousands separator. The other is
        // shown verbatim, both with the km unit. The next-km field is empty in both rows: the
        // first has no other value, and the second has a current reading that is not a number.
        assertTrue(waitFor(() -> oil.listFragment.recyclerView.getChildCount() == 2, WAIT));
        View first = oil.listFragment.recyclerView.getChildAt(0), second = oil.listFragment.recyclerView.getChildAt(1);
        assertEquals("۱۲۰٬۰۰۰ کیلومتر", ((TextView) first.findViewById(R.id.txtKmNow)).getText().toString());
        assertEquals("", ((TextView) first.findViewById(R.id.txtKmNext)).getText().toString());
        assertEquals("نامعلوم کیلومتر", ((TextView) second.findViewById(R.id.txtKmNow)).getText().toString());
        assertEquals("", ((TextView) second.findViewById(R.id.txtKmNext)).getText().toString());
    }

    @Test
    public void anotherUsersCarIsRefused() {
        // The car belongs to owner, but the device is signed in as a second account. Saving a
        // reminder for it is refused with a dialog, and nothing is stored.
        Store.User owner = newAccount(server, "09130000302", 0);
        String car = newCar(server, owner, "201", "ABCDE").id;
        saveSignedInUser(server, "09130000303", 0);
        MainAccountTest.signedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddServiceOil.class).putExtra("idCar", car).putExtra("cat", "5");
        AddServiceOil add = Robolectric.buildActivity(AddServiceOil.class, open).setup().get();
        fill(add, "80000");
        click(root(add), R.id.btnSave);
        expectDialog("کاربر گرامی این خودرو در اختیار شما نیست");
        assertEquals(0, count(car));
    }
}
