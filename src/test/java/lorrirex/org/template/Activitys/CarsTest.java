/*
 * Drives the AddCar screen, opened from the main screen, against a shared test server. The first
 * test adds a car: the type comes back from GetCars as an activity result, and the colour from a
 * list. Two local checks, on a plate part and the production year, must stop the save before
 * anything is stored. The stored fields and the main screen's badge are then checked. The second
 * test seeds two cars and a request group on one of them, then edits the other. Only the car
 * without a group can be deleted, after which the saved user JSON counts one car.
 */
package lorrirex.org.template.Activitys;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import lorrirex.org.template.Activitys.Customer.AddCar;

import backend.BackendServer;
import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.*;

/** My cars (AddCar): list, add with the car type from GetCars, edit, delete; the count on the main screen. */
@RunWith(AppRunner.class)
public class CarsTest {

    /**
     * This class keeps its own server field, set once before all its tests.
     */
    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /** My cars, from the main screen's drawer. */
    static AddCar myCars() {
        // setup brings the activity to resumed, so its views and click handlers are ready before
        // the button is clicked.
        mainActive main = Robolectric.buildActivity(mainActive.class).setup().get();
        click(root(main), R.id.btnMyCars);
        return (AddCar) next(main, WAIT);
    }

    /** The row of the list that shows the text. */
    static View row(AddCar screen, String text) {
        assertTrue(shows(screen, text));
        // Only attached children are searched, so the row must be laid out on screen; a row
        // scrolled off fails with the error below.
        for (int i = 0; i < screen.carsRequest.recyclerView.getChildCount(); i++) {
            View row = screen.carsRequest.recyclerView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtName)).getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void ownerAddsACarFromTheDrawerAndTheMainScreenCountsIt() {
        // Each test uses its own mobile number, so the two tests' cars do not mix in the shared
        // store.
        Store.User owner = saveSignedInUser(server, "09126000001", 0);
        AddCar cars = myCars();
        assertTrue(shows(cars, "هیج خودرویی وجود ندارد"));

        click(root(cars), R.id.btnAddCar);
        View form = root(dialogWith(R.id.btnSave));
        click(form.findViewById(R.id.cvTypeCar), R.id.et);
        GetCars picker = (GetCars) next(cars, WAIT);
        clickText(picker, "سایپا");
        clickText(picker, "پراید ۱۳۱");
        // The picker's result is handed back to AddCar explicitly, because Robolectric does not
        // deliver activity results by itself.
        deliverResult(cars, picker);
        // The shown type is the brand's name followed by the model's.
        assertEquals("سایپا پراید ۱۳۱", cars.typeCarView.getTextObject());
        click(form.findViewById(R.id.cvColor), R.id.et);
        clickText(cars, "مشکی");
        type(form, R.id.etKarkard, "120000");
        type(form, R.id.etYearProduct, "1500");
        type(form, R.id.etP_left, "12");
        type(form, R.id.etP_center, "ب");
        type(form, R.id.etP_right, "34");
        type(form, R.id.etP_city, "67");
        // Caught before sending: a plate part too short, then a year still to come.
        click(form, R.id.btnSave);
        assertEquals("پلاک را صحیح وارد کنید", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etP_right, "345");
        click(form, R.id.btnSave);
        assertEquals("سال تولید را صحیح وارد کنید", ShadowToast.getTextOfLatestToast());
        // The refused saves stored nothing for this owner.
        assertTrue(server.store.carsOf(owner).isEmpty());

        type(form, R.id.etYearProduct, "1399");
        click(form, R.id.btnSave);
        answer("خودرو با موفقیت ثبت شد", "تایید");
        Store.Car car = server.store.carsOf(owner).get(0);
        // typeCar holds the chosen model's id and typeColor the colour's code, not their names.
        assertEquals("201", car.typeCar);
        assertEquals("1", car.typeColor);
        // The four plate fields are joined with # in the order left, centre, right, city.
        assertEquals("12#ب#345#67", car.NO);
        assertEquals("1399", car.productionYear);
        assertEquals("120000", car.Value);
        row(cars, "سایپا پراید ۱۳۱");

        // Back on the main screen, the badge counts the car.
        cars.finish();
        mainActive back = Robolectric.buildActivity(mainActive.class).setup().get();
        // A freshly built main screen shows a count that includes the new car.
        assertEquals("1", back.carBadge.getTextView().getText().toString());
    }

    @Test
    public void carsAreEditedAndDeletedButNotOnceSentForRepair() {
        Store.User owner = saveSignedInUser(server, "09126000002", 0);
        // The third argument is the model id. By the rows clicked below, 401 lists as تویوتا کرولا
        // and 501 as هیوندای النترا.
        Store.Car sent = newCar(server, owner, "401", "12#ب#345#67");
        Store.Car other = newCar(server, owner, "501", "ABCDE");
        // The request group ties sent to the owner, and that is why its delete below is refused.
        Store.RequestGroup group = new Store.RequestGroup();
        group.id = server.store.newId();
        group.owner = owner;
        group.car = sent;
        group.time = group.created = Store.persianTime(System.currentTimeMillis());
        server.store.groups.add(group);
        AddCar cars = myCars();

        row(cars, "هیوندای النترا").findViewById(R.id.btnEdit).performClick();
        View form = root(dialogWith(R.id.btnSave));
        assertEquals("50000", ((TextView) form.findViewById(R.id.etKarkard).findViewById(R.id.et)).getText().toString());
        type(form, R.id.etKarkard, "61000");
        // A free-form plate goes in etP_FREE and is stored as typed, with no # joins.
        type(form, R.id.etP_FREE, "ABCDEFG");
        click(form, R.id.btnSave);
        answer("خودرو با موفقیت ویرایش شد", "تایید");
        assertEquals("61000", other.Value);
        assertEquals("ABCDEFG", other.NO);
        // Editing leaves the car's type as it was.
        assertEquals("501", other.typeCar);

        row(cars, "تویوتا کرولا").findViewById(R.id.btnRemove).performClick();
        clickText(cars, "بله");
        // The car with a request group is refused; the other one is deleted next.
        answer("متاسفانه امکان حذف این خوردو وجود ندارد", "تایید");
        row(cars, "هیوندای النترا").findViewById(R.id.btnRemove).performClick();
        clickText(cars, "بله");
        answer("خودرو با موفقیت حذف شد", "تایید");
        assertEquals(1, server.store.carsOf(owner).size());
        // The user JSON saved in temp() now holds CountCars as the string "1".
        assertTrue(temp().getString("userjson", "").contains("\"CountCars\":\"1\""));
    }
}
