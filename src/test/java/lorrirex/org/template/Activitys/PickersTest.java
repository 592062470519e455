/*
 * Exercises the pickers that narrow a repair search, and the city and tree pickers. The backend
 * server is shared with FindWorkmenTest and CarsTest by assigning it to their static fields, so
 * the statically imported helpers work against this class's store. Each picker is an activity
 * started from a selector field of the search fragment. The tests tap a row, check that the picker
 * finishes, and then check the selector text and which workmen the search lists.
 */
package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.IOException;

import lorrirex.org.template.App;
import lorrirex.org.template.Activitys.Questions.AllQuestions;
import lorrirex.org.template.Utils.box.CategoryActivty.CategoryActivity;

import app.list.RequestRepairFragment;
import app.ui.download.ActionButtonProgress;
import backend.BackendServer;
import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static lorrirex.org.template.Activitys.FindWorkmenTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** The local pickers: GetCategory with the troubleshooting questions, GetLocation, MyCity, CategoryActivity. */
@RunWith(AppRunner.class)
public class PickersTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        // Assigns one server to three static fields, so helpers defined in the other test classes
        // use this store.
        server = FindWorkmenTest.server = CarsTest.server = server();
    }

    static RequestRepairFragment searchAll() {
        // Empty category, car and car-type extras leave the search unfiltered.
        return search(open(RequestRepair.class, "idCategory", "", "nameCategory", "", "idCar", "", "idTypeCar", "", "nameCar", ""));
    }

    @Test
    public void categoryAndTroubleshootingNarrowTheSearch() {
        workman("09126000201", "برقکار", "2", "119", 4, "0", 1);
        workman("09126000202", "جلوبندساز", "3", "119", 3, "0", 1);
        signedIn("09126000200", 0, "119");
        RequestRepairFragment f = searchAll();
        listed(f, "برقکار", "جلوبندساز");

        click(f.categorySelector, R.id.et);
        Activity categories = next(f.getActivity(), WAIT);
        clickText(categories, "برقکاری");
        assertTrue(categories.isFinishing());
        // Picking a category finishes the picker, fills the selector, and narrows the list to that
        // category's workman.
        assertEquals("برقکاری", f.categorySelector.getTextObject());
        listed(f, "برقکار");

        click(f.categorySelector, R.id.et);
        categories = next(f.getActivity(), WAIT);
        // This row opens the troubleshooting questions instead of choosing a category.
        clickText(categories, "نمی دانم مشکل خودرو از کجاست");
        AllQuestions questions = (AllQuestions) next(categories, WAIT);
        // A sign of faults for several kinds of workman shows what to do about each.
        clickText(questions, "خودرو روشن نمی‌شود");
        answer("باتری ضعیف یا خالی (برقکاری)", "تایید");
        // Several ticked signs: each kind's share of them.
        click(root(questions), R.id.btnMode);
        clickText(questions, "خودرو روشن نمی‌شود");
        clickText(questions, "چراغ‌های جلو روشن نمی‌شوند");
        click(root(questions), R.id.btnResult);
        Dialog shares = dialogWith(R.id.layoutDynamic);
        ViewGroup rows = shares.findViewById(R.id.layoutDynamic);
        // Of the two ticked signs, the first kind matches both (2 of 2 = 100) and the second
        // matches one (1 of 2 = 50).
        assertEquals(2, rows.getChildCount());
        assertEquals("برقکاری", ((ActionButtonProgress) rows.getChildAt(0)).titleText.getText().toString());
        assertEquals(100, ((ActionButtonProgress) rows.getChildAt(0)).progressBar.getProgress());
        assertEquals("مکانیک", ((ActionButtonProgress) rows.getChildAt(1)).titleText.getText().toString());
        assertEquals(50, ((ActionButtonProgress) rows.getChildAt(1)).progressBar.getProgress());
        shares.dismiss();
        // A sign whose faults are all one kind's picks that kind.
        click(root(questions), R.id.btnMode);
        clickText(questions, "فرمان به یک سمت می‌کشد");
        // Picking the kind closes both the questions and the category picker.
        assertTrue(questions.isFinishing() && categories.isFinishing());
        assertEquals("جلوبندی", f.categorySelector.getTextObject());
        listed(f, "جلوبندساز");
    }

    @Test
    public void areaPickerNarrowsTheSearch() {
        Store.User north = workman("09126000211", "شمالی", "1", "104", 4, "0", 1);
        // Both workmen are in the same city but in different areas, set by local.
        north.local = "1006";
        workman("09126000212", "جنوبی", "1", "104", 3, "0", 1).local = "1007";
        signedIn("09126000210", 0, "104");
        RequestRepairFragment f = searchAll();
        listed(f, "شمالی", "جنوبی");
        click(f.locationSelector, R.id.et);
        Activity areas = next(f.getActivity(), WAIT);
        // Picking an area finishes the picker and keeps only that area's workman.
        clickText(areas, "منطقه ۲");
        assertTrue(areas.isFinishing());
        assertEquals("منطقه ۲", f.locationSelector.getTextObject());
        listed(f, "جنوبی");
    }

    @Test
    public void chosenCityBecomesTheMainScreensCity() {
        saveSignedInUser(server, "09126000220", 0);
        // Opened directly; picking a province and then a city finishes it with both ids.
        MyCity city = Robolectric.buildActivity(MyCity.class).setup().get();
        clickText(city, "اصفهان");
        clickText(city, "کاشان");
        assertTrue(city.isFinishing());
        Intent result = shadowOf(city).getResultIntent();
        assertEquals("2", result.getStringExtra("stateId"));
        assertEquals("105", result.getStringExtra("cityId"));
        // A new main screen shows the chosen city, and App.cityId holds its id.
        mainActive main = Robolectric.buildActivity(mainActive.class).setup().get();
        assertEquals("کاشان", ((TextView) main.findViewById(R.id.txtCity)).getText().toString());
        assertEquals("105", App.cityId);
    }

    @Test
    public void treePickerWalksDownToALeaf() {
        // name_table selects the table the tree is read from, and header sets the screen title.
        Intent extras = new Intent().putExtra("name_table", "locations").putExtra("header", "محل");
        CategoryActivity tree = Robolectric.buildActivity(CategoryActivity.class, extras).setup().get();
        // Walks down three levels by tapping the row with each title in turn.
        for (String name : new String[]{"تهران", "تهران", "منطقه ۲"}) {
            int position = -1;
            // Keeps the last index whose title matches, or -1 if no row matches.
            for (int i = 0; i < tree.items.size(); i++) {
                position = tree.items.get(i).title.equals(name) ? i : position;
            }
            shadowOf(tree.listView).performItemClick(position);
        }
        // After the leaf is picked, the title still names its parent level.
        assertEquals("زیر مجموعه تهران", tree.titleView.getText().toString());
        assertTrue(tree.isFinishing());
        Intent result = shadowOf(tree).getResultIntent();
        assertNotNull(result);
        // The result carries the leaf's id and the titles of the walked path joined by dashes.
        assertEquals("1002", result.getStringExtra("id"));
        assertEquals("تهران-تهران-منطقه ۲", result.getStringExtra("path"));
    }
}
