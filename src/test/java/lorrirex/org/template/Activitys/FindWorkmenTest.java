/*
 * Robolectric tests of finding workmen for a repair and sending them a repair request, run against
 * an in-process backend server. The helpers put workmen and a signed-in owner straight into the
 * server's store, open a screen with string extras, and find its RequestRepairFragment by its
 * class-name tag. The tests then click and wait on the fragment's adapter list, and finally read
 * the request groups and pushes the server recorded. The server is static and shared by every test
 * in the class, so its store keeps growing; each test uses its own mobile numbers so that accounts
 * never collide.
 */
package lorrirex.org.template.Activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lorrirex.org.template.Activitys.Comment.Comments;
import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.datas.DataGetSearchExpert;

import app.list.RequestRepairFragment;
import backend.BackendServer;
import backend.Store;
import com.google.gson.JsonObject;
import com.yoozcar.app.R;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** Finding workmen (RequestRepair, RequestSingleCategory), the repair request, the workman's profile and comments. */
@RunWith(AppRunner.class)
public class FindWorkmenTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = CarsTest.server = server();
    }

    /** A workman of the city taking requests (active 1) or not. */
    static Store.User workman(String mob, String family, String experts, String city, double score, String discount, int active) {
        // The fields below are set on the live store object after it is created, so later server
        // answers reflect them; workmanCannotPickHimself changes a user the same way after
        // sign-in.
        Store.User w = newAccount(server, mob, 1);
        w.family = family;
        // A comma-separated list of category ids: a search for category 1 matches "1,3" and "1"
        // but not "2", which is why the workman with "2" is never listed in the first test.
        w.experts = experts;
        w.cityID = city;
        w.score = score;
        w.discount = discount;
        // A workman with 0 is still listed, but selecting him or asking him from his profile only
        // shows an offline toast.
        w.isActiveWork = active;
        w.pushKey = "token" + mob;
        return w;
    }

    /** A signed-in user whose chosen city is the one given, on the main screen. */
    static Store.User signedIn(String mob, int type, String city) {
        Store.User user = saveSignedInUser(server, mob, type);
        user.cityID = city;
        // The city goes both on the server's user and into local preferences; commit() writes
        // synchronously, so the value is stored before the loading screen starts on the next line.
        temp().edit().putString("cityId", city).putString("cityName", "").commit();
        // Runs the start screen and waits for the screen it opens, so sign-in and the start-up
        // loading finish before a test opens its own screen.
        next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
        return user;
    }

    static Store.Car car(Store.User owner) {
        // The "201" passed here comes back as typeCar 201 in the request push checked in the first
        // test.
        Store.Car car = newCar(server, owner, "201", "12#ب#345#67");
        // Stores the owner's JSON as the server renders it after the car is added, as the local
        // userjson.
        temp().edit().putString("userjson", server.account.userJson(owner)).commit();
        return car;
    }

    static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are alternating key/value pairs; an odd count throws at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static RequestRepairFragment search(Activity screen) {
        // findFragmentByTag returns null when no fragment carries that tag.
        return (RequestRepairFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(RequestRepairFragment.class.getSimpleName());
    }

    /** Waits for the list to show exactly these workmen (by family), in this order. */
    static void listed(RequestRepairFragment f, String... families) {
        List<String> expected = List.of(families);
        List<String> shown = new ArrayList<>();
        // The list is rebuilt on every poll, so if the wait times out, shown holds the last list
        // seen and the assertEquals below reports the difference.
        waitFor(() -> {
            shown.clear();
            for (DataGetSearchExpert e : f.adapter.arr) {
                shown.add(e.Family);
            }
            return shown.equals(expected);
        }, WAIT);
        assertEquals(expected, shown);
    }

    /** The workman's row in the list, scrolled to. */
    static View row(RequestRepairFragment f, String family) {
        int position = -1;
        // Keeps the last index whose family matches; with no match, position stays -1 and the wait
        // below fails.
        for (int i = 0; i < f.adapter.arr.size(); i++) {
            position = f.adapter.arr.get(i).Family.equals(family) ? i : position;
        }
        // Copied into an effectively final local so the lambda can capture it.
        int at = position;
        f.request.recyclerView.scrollToPosition(at);
        // A view holder exists only after the RecyclerView has laid out the row it scrolled to,
        // hence the wait before reading it.
        assertTrue(waitFor(() -> f.request.recyclerView.findViewHolderForAdapterPosition(at) != null, WAIT));
        return f.request.recyclerView.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The screen started no screen of the app (a permission request is none). */
    static void opensNoScreen(Activity screen) {
        // Drains every intent the screen started; any intent naming a component, that is a screen
        // of the app, fails the assertion.
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            assertNull(i.getComponent());
        }
    }

    static JsonObject body(Store.Push push) {
        // The push's "body" entry is itself a JSON string, parsed here into an object.
        return new com.google.gson.Gson().fromJson(push.data.get("body"), JsonObject.class);
    }

    @Test
    public void ownerFindsWorkmenAndSendsOneRequestToEach() {
        // Of these five, only a, b and c share category 1 and city 122: the fourth has category 2
        // and the fifth lives in city 121.
        Store.User a = workman("09126000101", "الف", "1,3", "122", 4.5, "10", 1);
        Store.User b = workman("09126000102", "ب", "1", "122", 3, "30", 1);
        Store.User c = workman("09126000103", "پ", "1", "122", 5, "0", 0);
        workman("09126000104", "ت", "2", "122", 5, "0", 1);
        workman("09126000105", "ث", "1", "121", 5, "0", 1);
        Store.User owner = signedIn("09126000100", 0, "122");
        Store.Car car = car(owner);
        // The car extras are empty, so no car is preselected.
        Activity screen = open(RequestRepair.class, "idCategory", "1", "nameCategory", "مکانیک", "idCar", "", "idTypeCar", "", "nameCar", "");
        RequestRepairFragment f = search(screen);
        // The mechanics of the city, best score first.
        listed(f, "پ", "الف", "ب");
        // A row reads its tags on a connection of its own, closed once read.
        assertFalse(f.adapter.databaseHelper.database.isOpen());
        // Ordering by discount puts b (30) first, then a (10), then c (0).
        click(f.orderBySelector, R.id.et);
        clickText(screen, "بیشترین تخفیف");
        listed(f, "ب", "الف", "پ");
        // A search text that matches no family empties the list and shows the no-result text.
        type(f.rootView, R.id.etSearch, "هیچکس");
        click(f.rootView, R.id.btnSearch);
        assertTrue(shows(screen, "موردی یافت نشد"));
        // An empty search brings the list back, still in the discount order chosen above.
        type(f.rootView, R.id.etSearch, "");
        click(f.rootView, R.id.btnSearch);
        listed(f, "ب", "الف", "پ");

        // The car, picked in my cars, is kept as the selected car.
        click(f.typeCarSelector, R.id.et);
        // The car selector opens AddCar; picking a car finishes it and keeps the car's id in
        // TextFormatter.
        AddCar cars = (AddCar) next(screen, WAIT);
        clickText(cars, "سایپا پراید ۱۳۱");
        assertTrue(cars.isFinishing());
        assertEquals(car.id, common.util.TextFormatter.getCarId());
        assertEquals("سایپا پراید ۱۳۱", f.typeCarSelector.getTextObject());

        // c was created with active 0, so his checkbox only shows the offline toast and is not
        // counted.
        row(f, "پ").findViewById(R.id.checkBox).performClick();
        assertEquals("این استادکار آفلاین است، نمیتوانید انتخاب کنید", ShadowToast.getTextOfLatestToast());
        row(f, "الف").findViewById(R.id.checkBox).performClick();
        row(f, "ب").findViewById(R.id.checkBox).performClick();
        // The button label carries the count of selected workmen, here a and b.
        assertEquals("درخواست نوبت(2)", f.sendRequestButton.getText().toString());
        click(f.rootView, R.id.btnSendRequest);
        MaterialDialog options = (MaterialDialog) expectDialog("درخواست نوبت");
        // The text entered in the options dialog is stored as the group's "more".
        options.getInputEditText().setText("صدای موتور");
        clickText(screen, "همین الان");
        expectDialog("درخواست شما برای استادکار ارسال شد");

        // The newest group in the store is the one just sent.
        Store.RequestGroup group = server.store.groups.get(server.store.groups.size() - 1);
        assertEquals(owner, group.owner);
        assertEquals(car, group.car);
        assertTrue(group.now);
        assertEquals("صدای موتور", group.more);
        assertEquals(Store.PENDING, group.status);
        assertEquals(2, group.requests.size());
        assertEquals(a, group.requests.get(0).workman);
        assertEquals(b, group.requests.get(1).workman);
        // The push body carries the group id as a string, the group's private key, the number of
        // workmen asked (2), is_now 1 for the immediate option, the group's time as a number, and
        // the car type 201.
        JsonObject pushed = body(server.store.lastPush(a, "set_action_repair"));
        assertEquals(String.valueOf(group.id), pushed.get("Id_group_request").getAsString());
        assertEquals(group.key, pushed.get("key_private").getAsString());
        assertEquals(2, pushed.get("count_send").getAsInt());
        assertEquals(1, pushed.get("is_now").getAsInt());
        assertEquals(Long.parseLong(group.time), pushed.get("time_repair").getAsLong());
        assertEquals(201, pushed.get("typeCar").getAsInt());
        assertEquals(group.key, body(server.store.lastPush(b, "set_action_repair")).get("key_private").getAsString());
        // c was never selected, so he received no push.
        assertNull(server.store.lastPush(c, "set_action_repair"));
    }

    @Test
    public void radiusSearchFallsBackOnTheLastFixKept() {
        // The fix below lies about 0.0002 degrees from near in each axis, roughly 28 m, which is
        // inside 100 m; far is about 0.01 degrees away, over a kilometre, so it drops out.
        Store.User near = workman("09126000141", "نزدیک", "1", "123", 4, "0", 1);
        near.latitude = 37.2803;
        near.longitude = 49.5803;
        Store.User far = workman("09126000142", "دور", "1", "123", 3, "0", 1);
        far.latitude = 37.29;
        far.longitude = 49.59;
        signedIn("09126000140", 0, "123");
        // With the permission granted, the screen can read the location without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.2801);
        fix.setLongitude(49.5801);
        // A last known fix is in place before the screen opens, so the first radius search has a
        // position.
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Activity screen = open(RequestRepair.class, "idCategory", "1", "nameCategory", "مکانیک", "idCar", "", "idTypeCar", "", "nameCar", "");
        RequestRepairFragment f = search(screen);
        click(f.radiusSelector, R.id.et);
        clickText(screen, "۱۰۰ متر");
        listed(f, "نزدیک");
        // The first update stops the updates.
        shadowOf(gps).simulateLocation(fix);
        // Lets the queued location callbacks run before the listeners are checked.
        settle(300);
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());

        // No fix at hand now: the one kept is used, to its decimals.
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        click(f.radiusSelector, R.id.et);
        // With no limit, both are listed in score order: near (4) before far (3).
        clickText(screen, "بدون محدودیت");
        listed(f, "نزدیک", "دور");
        click(f.radiusSelector, R.id.et);
        // The last known fix is now null, so only the kept fix can keep far out of this result.
        clickText(screen, "۱۰۰ متر");
        listed(f, "نزدیک");
    }

    @Test
    public void workmanCannotPickHimself() {
        // Signed in as type 2 in city 121, then made an active category-2 workman on the live
        // store object, so the search lists him.
        Store.User me = signedIn("09126000110", 2, "121");
        me.experts = "2";
        me.isActiveWork = 1;
        me.family = "خودم";
        RequestRepairFragment f = search(open(RequestRepair.class, "idCategory", "2", "nameCategory", "برقکاری", "idCar", "", "idTypeCar", "", "nameCar", ""));
        row(f, "خودم").findViewById(R.id.checkBox).performClick();
        assertEquals("این استادکار خود شما هستید، نمیتوانید انتخاب کنید", ShadowToast.getTextOfLatestToast());
        // The refused click leaves the selection count at 0.
        assertEquals(0, f.adapter.selectedCount);

        // Nor ask himself from his own profile.
        ShowDetailsContact profile = (ShowDetailsContact) open(ShowDetailsContact.class, "id", me.imgPersonnel);
        assertTrue(shows(profile, "کاربر خودم"));
        click(root(profile), R.id.btnRequest);
        assertEquals("این استادکار خود شما هستید، نمیتوانید درخواست نوبت ارسال کنید", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast; no screen of the app is started.
        opensNoScreen(profile);
    }

    @Test
    public void oneCategorySearchLeadsToTheProfileAndARequestAtAChosenTime() {
        // Only this workman has category 3; the second workman in the same city has category 1 and
        // is not listed.
        Store.User w = workman("09126000121", "جلوبند", "3,7", "120", 4, "15", 1);
        w.bio = "بیست سال سابقه";
        w.votes = 3;
        workman("09126000122", "مکانیک", "1", "120", 4, "0", 1);
        Store.User owner = signedIn("09126000120", 0, "120");
        Store.Car car = car(owner);
        Activity screen = open(RequestSingleCategory.class, "title", "جلوبندی", "cat", "3", "idCar", "", "idTypeCar", "", "nameCar", "");
        RequestRepairFragment f = search(screen);
        // The single-category screen hides the category selector, since the category comes from
        // the "cat" extra.
        assertEquals(View.GONE, f.categorySelector.getVisibility());
        listed(f, "جلوبند");

        row(f, "جلوبند").performClick();
        ShowDetailsContact profile = (ShowDetailsContact) next(screen, WAIT);
        assertTrue(shows(profile, "کاربر جلوبند"));
        // The discount string "15" is shown with a percent sign, and the votes count 3 in Persian
        // digits.
        assertTrue(shows(profile, "15% تخفیف"));
        assertTrue(shows(profile, "بیست سال سابقه"));
        assertTrue(shows(profile, "تعداد ۳ نفر رای داده"));
        assertTrue(shows(profile, "فعال"));
        assertTrue(shows(profile, "لاستیک و پنچرگیری"));

        // Asking from the profile opens AddCar first; after a car is picked, the profile offers
        // the time choice.
        click(root(profile), R.id.btnRequest);
        AddCar cars = (AddCar) next(profile, WAIT);
        clickText(cars, "سایپا پراید ۱۳۱");
        clickText(profile, "زمان دیگر");
        // The later-time dialog is accepted through its next button without changing its values.
        click(root(dialogWith(R.id.btn_Next)), R.id.btn_Next);
        expectDialog("درخواست شما برای استادکار ارسال شد");
        Store.RequestGroup group = server.store.groups.get(server.store.groups.size() - 1);
        assertEquals(car, group.car);
        assertEquals(w, group.requests.get(0).workman);
        JsonObject pushed = body(server.store.lastPush(w, "set_action_repair"));
        assertEquals(0, pushed.get("is_now").getAsInt());
        // A request sent from a profile goes to this one workman only, so isOnlyMe is 1; is_now is
        // 0 for the later time.
        assertEquals(1, pushed.get("isOnlyMe").getAsInt());
        // Both times are 12-digit strings, so comparing them as strings orders them the same way
        // as comparing them as numbers.
        assertTrue(group.time.matches("\\d{12}") && group.time.compareTo(group.created) > 0);
    }

    @Test
    public void offlineWorkmansProfileShowsCommentsButTakesNoRequest() {
        // An offline workman (active 0); his profile still works, but a request is refused.
        Store.User w = workman("09126000131", "نقاش", "6", "120", 2.5, "0", 0);
        Store.User author = newAccount(server, "09126000132", 0);
        author.family = "راضی";
        // Two comments go straight into the store, each with a fresh id and the same created time.
        for (String text : new String[]{"کار تمیز", "دیر تحویل داد"}) {
            Store.Comment c = new Store.Comment();
            c.id = server.store.newId();
            c.rate = 4;
            c.text = text;
            c.from = author;
            c.created = "140301011200";
            w.comments.add(c);
        }
        signedIn("09126000130", 0, "120");
        ShowDetailsContact profile = (ShowDetailsContact) open(ShowDetailsContact.class, "id", w.imgPersonnel);
        assertTrue(shows(profile, "غیر فعال"));
        click(root(profile), R.id.btnRequest);
        assertEquals("این استادکار آفلاین است، نمیتوانید درخواست نوبت ارسال کنید", ShadowToast.getTextOfLatestToast());
        opensNoScreen(profile);

        // The other buttons open the workman's posts and a chat with him.
        click(root(profile), R.id.btnPosts);
        // The posts button passes the user's numeric id as a string, while the chat button passes
        // imgPersonnel.
        assertEquals(String.valueOf(w.userID), shadowOf(profile).getNextStartedActivity().getStringExtra("id"));
        click(root(profile), R.id.btnChat);
        assertEquals(w.imgPersonnel, shadowOf(profile).getNextStartedActivity().getStringExtra("id"));
        click(root(profile), R.id.btnShowComments);
        Comments comments = (Comments) next(profile, WAIT);
        assertEquals(w.imgPersonnel, comments.itemId);
        assertTrue(shows(comments, "کار تمیز"));
        assertTrue(shows(comments, "دیر تحویل داد"));
        // The comment added last comes first in the screen's list, although both share one created
        // time.
        assertEquals("دیر تحویل داد", comments.comments.get(0).text);
    }
}
