/*
 * Exercises mainActive for owners (user type 0) and workmen (type 1): the home content served by
 * the fake backend, the bottom-bar tabs, the drawer links, the balance refresh, the workman panel
 * and the update check. signedIn opens FirstPageLoading with a saved user and waits for
 * mainActive. started polls the shadow activity for the next intent it launched, and opens pairs a
 * click with a check of that intent's target class. Slides, the app version and served files live
 * on the shared server, so tests that change them restore them in finally blocks. freshProcess
 * resets static fields that would otherwise carry over between tests.
 */
package lorrirex.org.template.Activitys;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import common.util.TextFormatter;
import lorrirex.org.template.App;
import lorrirex.org.template.Activitys.Chat.ListMyChats;
import lorrirex.org.template.Activitys.Comment.Comments;
import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;
import lorrirex.org.template.Activitys.Customer.AddCar;
import lorrirex.org.template.Activitys.WellaLor.ShowRates;
import lorrirex.org.template.Activitys.branelix.mainBranelix;
import lorrirex.org.template.Activitys.sendPost.MainShowPickerInsta;
import lorrirex.org.template.Activitys.sendPost.ShowMyPosts;
import app.feed.ui.PostsFragment;
import app.list.MainEventTabsFragment;
import app.list.MainTabFragment;
import app.list.RequestRepairFragment;
import app.wellalor.panel.MenuFragment;
import app.wellalor.panel.WellaLorFragment;
import com.yoozcar.app.R;
import start.AppRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** The main screen: the homes of owners and workmen, the tabs, the drawer, the balance, the update. */
@RunWith(AppRunner.class)
public class MainScreenTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /** A process starts with no panel parsed and no alarm received; the sandbox keeps both. */
    @Before
    public void freshProcess() {
        WellaLorFragment.panel = null;
        Alarm.receiveCount = 0;
    }

    static mainActive signedIn() {
        return (mainActive) next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
    }

    /** The screen the main screen (or one of its fragments) starts next. */
    static Intent started(Activity main) {
        // A one-element array lets the lambda store the intent it finds, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each click is matched to
        // exactly one intent. If none comes within WAIT, null is returned and the caller fails on
        // getComponent.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, WAIT);
        return next[0];
    }

    static void opens(Activity main, View root, int id, Class<?> screen) {
        click(root, id);
        // Compares full class names, so two screens with the same simple name in different
        // packages are told apart.
        assertEquals(screen.getName(), started(main).getComponent().getClassName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first: checks the view itself, then each child in order. It returns null if no view in
     * the tree has a click listener. This lets the test tap the slider's first page without
     * knowing its layout.
     */
    static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        // For a view that is not a group, the condition is false at once and no children are
        // searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void ownerHomeShowsTheCityWorkmenAndOpensWhatIsTapped() {
        Store.User owner = saveSignedInUser(server, "09125000001", 0);
        // City 118 is the one whose name the home screen shows in the assertion below.
        owner.cityID = "118";
        Store.User newest = null;
        // Three workmen in the owner's city; the middle one (i == 1) is not accepting work, and
        // newest ends as the last one created.
        for (int i = 0; i < 3; i++) {
            newest = newAccount(server, "0912500001" + i, 1);
            newest.cityID = "118";
            newest.isActiveWork = i == 1 ? 0 : 1;
        }
        // An available workman with no city set, so he is outside the owner's city.
        newAccount(server, "09125000019", 1).isActiveWork = 1;
        // The boolean marks the slider image; the other slides become cards. The link is a class
        // name, optionally followed by "@#@" and an id.
        server.store.slides.add(new Store.Slide(true, "slides/1.png", NewsContent.class.getName() + "@#@7"));
        server.store.slides.add(new Store.Slide(false, "slides/2.png", ShowDetailsContact.class.getName() + "@#@" + newest.imgPersonnel));
        // A card may name a screen alone, with no id.
        server.store.slides.add(new Store.Slide(false, "slides/2.png", mainBranelix.class.getName()));
        try {
            mainActive main = signedIn();
            View home = root(main);
            assertEquals("رشت", text(home, R.id.txtCity));
            // Counts the two available workmen of the city, written in Persian digits.
            assertEquals("۲ استادکار درحال خدمات", text(home, R.id.txtCountWorkers));
            RecyclerView workers = home.findViewById(R.id.rvWorkers);
            RecyclerView cards = home.findViewById(R.id.rvSpecials);
            // The list holds three entries even though the count line says two.
            assertEquals(3, workers.getAdapter().getItemCount());
            assertEquals(2, cards.getAdapter().getItemCount());

            firstClickable(home.findViewById(R.id.slider)).performClick();
            Intent slide = started(main);
            assertEquals(NewsContent.class.getName(), slide.getComponent().getClassName());
            // The id after "@#@" arrives as the "id" extra.
            assertEquals("7", slide.getStringExtra("id"));
            cards.getChildAt(0).performClick();
            assertEquals(newest.imgPersonnel, started(main).getStringExtra("id"));
            cards.getChildAt(1).performClick();
            // A link with no "@#@" opens the named screen with no id.
            assertEquals(mainBranelix.class.getName(), started(main).getComponent().getClassName());
            // The newest workman first.
            workers.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent contact = started(main);
            assertEquals(ShowDetailsContact.class.getName(), contact.getComponent().getClassName());
            assertEquals(newest.imgPersonnel, contact.getStringExtra("id"));
        } finally {
            // Slides stay on the shared server, so they are cleared even when an assertion fails.
            server.store.slides.clear();
        }
    }

    @Test
    public void categoryOpensRequestRepairForTheSelectedCarOrAddCarFirst() {
        saveSignedInUser(server, "09125000002", 0);
        mainActive main = signedIn();
        click(root(main), R.id.btnMekanikTab);
        // No car has been chosen yet, so the category tab asks for one in AddCar first.
        Intent addCar = started(main);
        assertEquals(AddCar.class.getName(), addCar.getComponent().getClassName());
        // The car picked there goes on to the request.
        AddCar.carSelectListener.onItemPicked("5", "12", "پژو ۲۰۶");
        Intent request = started(main);
        assertEquals(RequestRepair.class.getName(), request.getComponent().getClassName());
        // The mechanic tab sends category "1" and the electrical tab sends "2".
        assertEquals("1", request.getStringExtra("idCategory"));
        assertEquals("5", request.getStringExtra("idCar"));

        // Once a car is already selected, the tab goes straight to RequestRepair with that car's
        // id and name.
        TextFormatter.setSelectedCar("6", "13", "پراید");
        click(root(main), R.id.btnBarghTab);
        request = started(main);
        assertEquals(RequestRepair.class.getName(), request.getComponent().getClassName());
        assertEquals("2", request.getStringExtra("idCategory"));
        assertEquals("6", request.getStringExtra("idCar"));
        assertEquals("پراید", request.getStringExtra("nameCar"));
    }

    @Test
    public void workmanPanelShowsTheProfileAndOpensEachScreen() {
        Store.User workman = saveSignedInUser(server, "09125000003", 1);
        workman.bio = "مکانیک خودروهای سواری";
        workman.discount = "10";
        mainActive main = signedIn();
        View panel = root(main);
        assertEquals("کاربر آزمایشی", text(panel, R.id.txtNameOstad));
        assertEquals("مکانیک خودروهای سواری", text(panel, R.id.txtBio2));
        // The discount is shown in Persian digits followed by its suffix.
        assertEquals("۱۰ درصد تخفیف", text(panel, R.id.txtshowOff));
        // A new workman starts with work intake switched off.
        assertEquals("دریافت نوبت غیرفعال", text(panel, R.id.txtState));

        opens(main, panel, R.id.btnAddFactor, ChooiseReport.class);
        opens(main, panel, R.id.btnQueue, QueueCars.class);
        opens(main, panel, R.id.btnMyPosts, ShowMyPosts.class);
        opens(main, panel, R.id.btnSendPost, MainShowPickerInsta.class);
        opens(main, panel, R.id.btnLearnAPP, CarNews.class);
        opens(main, panel, R.id.btnMyChats, ListMyChats.class);
        opens(main, panel, R.id.btnRates, ShowRates.class);
        opens(main, panel, R.id.btnComments, Comments.class);
        opens(main, panel, R.id.imgUser, ShowDetailsContact.class);
    }

    @Test
    public void availabilityTurnsOnAndOffAndIsRefusedToADisabledAccount() {
        Store.User workman = saveSignedInUser(server, "09125000004", 1);
        mainActive main = signedIn();
        View panel = root(main);
        // Each tap flips both the label and isActiveWork on the server record.
        click(panel, R.id.btnActive);
        assertTrue(waitFor(() -> text(panel, R.id.txtState).equals("دریافت نوبت فعال"), WAIT));
        assertEquals(1, workman.isActiveWork);
        click(panel, R.id.btnActive);
        assertTrue(waitFor(() -> text(panel, R.id.txtState).equals("دریافت نوبت غیرفعال"), WAIT));
        assertEquals(0, workman.isActiveWork);

        // Disabled only on the server side: the tap is refused and both the label and the record
        // stay off.
        workman.disabled = true;
        click(panel, R.id.btnActive);
        expectDialog(main.getString(R.string.invalidUser));
        assertEquals(0, workman.isActiveWork);
        assertEquals("دریافت نوبت غیرفعال", text(panel, R.id.txtState));
    }

    @Test
    public void bioAndDiscountAreSavedAndATooLongBioIsNotSent() {
        Store.User workman = saveSignedInUser(server, "09125000005", 1);
        mainActive main = signedIn();
        View panel = root(main);
        click(panel, R.id.txtBio2);
        View form = root(dialogWith(R.id.etbio));
        // 201 characters trigger the length toast, and the store's bio is not changed.
        type(form, R.id.etbio, "ا".repeat(201));
        click(form, R.id.btnDone);
        assertEquals("تعداد کارکتر ها بیست کمتر از 200 کارکتر باشد", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etbio, "تعمیر گیربکس");
        click(form, R.id.btnDone);
        answer("با موفقیت ثبت شد", "تایید");
        assertEquals("تعمیر گیربکس", workman.bio);
        assertEquals("تعمیر گیربکس", text(panel, R.id.txtBio2));

        click(panel, R.id.btnDiscount);
        form = root(dialogWith(R.id.btnPlus));
        // Two taps raise the discount from 0 to 2, which is saved as "2".
        click(form, R.id.btnPlus);
        click(form, R.id.btnPlus);
        click(form, R.id.btnDone);
        expectDialog("با موفقیت ثبت شد");
        assertEquals("2", workman.discount);
        // Saving the discount leaves the bio as it was.
        assertEquals("تعمیر گیربکس", workman.bio);
        assertEquals("۲ درصد تخفیف", text(panel, R.id.txtshowOff));
    }

    @Test
    public void thePanelsAlarmReportsTheWorkmanOnline() {
        Store.User workman = saveSignedInUser(server, "09125000006", 1);
        mainActive main = signedIn();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // The panel schedules a repeating alarm every 5 * 60 * 1000 = 300000 ms.
        assertEquals(5 * 60 * 1000, alarms.getScheduledAlarms().get(0).getIntervalMs());
        assertEquals("0", workman.lastOnline);
        // Firing the alarm reports the workman online, so lastOnline changes from "0".
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        assertTrue(waitFor(() -> !workman.lastOnline.equals("0"), WAIT));
    }

    @Test
    public void bottomBarAndServicesMenuOpenTheirScreens() {
        saveSignedInUser(server, "09125000007", 0);
        mainActive main = signedIn();
        Class<?>[] tabs = {MenuFragment.class, PostsFragment.class, RequestRepairFragment.class, MainEventTabsFragment.class, MainTabFragment.class};
        // The user goes through the tabs before their lists come: the replies find them left.
        List<Runnable> requests = new ArrayList<>();
        // Background tasks are collected instead of run, so every tab is visited before any list
        // reply arrives.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        for (int i = 0; i < tabs.length; i++) {
            mainActive.bottomBar.tabViews[i].performClick();
            settle(300);
            // Tab i shows the fragment class listed at index i.
            assertEquals(tabs[i], main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
        }
        // Runs the held requests on the real pool only now, so each reply reaches a fragment that
        // is no longer shown.
        ShadowPausedAsyncTask.reset();
        requests.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        finishBackgroundWork();
        mainActive.bottomBar.tabViews[0].performClick();
        settle(300);
        RecyclerView menu = root(main).findViewById(R.id.rv);
        // Each menu row pairs the screen it opens with the IDGroup extra it sends; null means no
        // extra is sent.
        Class<?>[] items = {mainBranelix.class, mainAlmeRel.class, CarNews.class, CarPrices.class, CarNews.class, CarNews.class};
        String[] groups = {null, null, "1", null, "2", "2"};
        for (int i = 0; i < items.length; i++) {
            // Scrolling first makes sure row i has a view holder; findViewHolderForAdapterPosition
            // returns null for rows that are not laid out.
            menu.scrollToPosition(i);
            settle(100);
            menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btnClick).performClick();
            Intent item = started(main);
            assertEquals(items[i].getName(), item.getComponent().getClassName());
            assertEquals(groups[i], item.getStringExtra("IDGroup"));
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        saveSignedInUser(server, "09125000008", 0);
        mainActive main = signedIn();
        View drawer = root(main);
        opens(main, drawer, R.id.btnMyWallet, MyWallet.class);
        // Tapping the balance text also opens the wallet.
        opens(main, drawer, R.id.myMonryValue, MyWallet.class);
        opens(main, drawer, R.id.btnMyCars, AddCar.class);
        opens(main, drawer, R.id.btnRemembers, RemeberServices.class);
        opens(main, drawer, R.id.btnSuggestion, Suggestions.class);
        opens(main, drawer, R.id.btnShowMyChats, ListMyChats.class);
        opens(main, drawer, R.id.btnAboutUs, AboutUs.class);
        click(drawer, R.id.btnShowFactors);
        // The factor list opens with type "3000", the rules with "law", and the top icon with id
        // "30288".
        assertEquals("3000", started(main).getStringExtra("type"));
        click(drawer, R.id.btnRuls);
        assertEquals("law", started(main).getStringExtra("type"));
        click(drawer, R.id.btnIconTop);
        assertEquals("30288", started(main).getStringExtra("id"));
        click(drawer, R.id.btnShareApp);
        // Sharing starts a chooser, and the text inside it ends with the download path on
        // App.serverHost.
        Intent share = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + App.serverHost + "/app.apk"));
    }

    @Test
    public void balanceShowsTheServersBalance() {
        Store.User owner = saveSignedInUser(server, "09125000009", 0);
        mainActive main = signedIn();
        // The balance is changed after the screen has loaded, so only the refresh tap can show it.
        owner.balance = 12345;
        click(root(main), R.id.myMoneyBtnRef);
        // 12345 is shown with a thousands separator and the currency word.
        assertTrue(waitFor(() -> text(root(main), R.id.myMonryValue).equals("12٬345 تومان"), WAIT));
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedWithItsNews() throws IOException {
        saveSignedInUser(server, "09125000020", 0);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
        // Permissions are granted up front so the download can write to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        File apk = new File(Environment.getExternalStorageDirectory(), "Autofixer/updateApp/app.apk");
        byte[] build = {80, 75, 3, 4, 9};
        server.store.files.put("app.apk", build);
        // The same version as the app's: nothing is offered.
        signedIn();
        finishBackgroundWork();
        assertNull(dialogShowing("نسخه جدید"));
        assertFalse(apk.exists());
        try {
            server.appVersion = "2.6";
            server.appNews.add("پرداخت آنلاین فاکتور");
            server.appNews.add("گفتگو با استادکار");
            signedIn();
            // Waits for the last news line, then checks that the same dialog shows the version and
            // the other line.
            expectDialog("گفتگو با استادکار");
            assertNotNull(dialogShowing("نسخه ۲.۶"));
            assertNotNull(dialogShowing("پرداخت آنلاین فاکتور"));
            // The file on disk holds exactly the bytes the server served.
            assertArrayEquals(build, Files.readAllBytes(apk.toPath()));
        } finally {
            server.appVersion = "2.5";
            server.appNews.clear();
            server.store.files.remove("app.apk");
        }
    }
}
