/*
 * Runs the factor flow against the shared backend. Helpers write a request group straight into the
 * store at a chosen status, with one request to the workman. AddFactor is opened either through
 * the panel's chooser or as the issued-factor view built from intent extras. The discount and
 * warranty dialog is then driven, and the tests read the saved factor from the money commands, the
 * group's status and events, and the workman's balance. Each test nulls the static panel first and
 * uses its own mobile numbers, because the server and its store live for the whole class.
 */
package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import lorrirex.org.template.Activitys.WellaLor.AddFactor;
import lorrirex.org.template.Utils.CustomViews.cv_checkBox;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;

import app.callbacks2.ServiceWarrantyCheckListener;
import app.list.EventGroupFragment;
import app.wellalor.panel.WellaLorFragment;
import backend.BackendServer;
import backend.MoneyCommands;
import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** The workman's factor (AddFactor): issued from the panel, shown to the owner, paid online or in cash. */
@RunWith(AppRunner.class)
public class FactorTest {

    /**
     * One backend for the class; groups and factors from earlier tests stay in it.
     */
    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    @Before
    public void freshProcess() {
        // panel is static and would carry over from an earlier test in the same JVM. Nulling it
        // makes each test build its panel anew.
        WellaLorFragment.panel = null;
    }

    /** A signed-in user of city 114 on the main screen. */
    static mainActive signedIn(String mob, int type) {
        Store.User user = saveSignedInUser(server, mob, type);
        // The city is set after saving but before loading starts, so the account the app loads
        // carries 114.
        user.cityID = "114";
        return (mainActive) next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
    }

    /** The owner's request to the workman, which the workman's answer left at the state given. */
    static Store.RequestGroup group(Store.User owner, Store.User workman, int state) {
        Store.RequestGroup g = new Store.RequestGroup();
        // Ids come from the store's counter, and the group key is "k" followed by the id.
        g.id = server.store.newId();
        g.key = "k" + g.id;
        g.owner = owner;
        g.car = newCar(server, owner, "201", "12#ب#345#67");
        // created and time share one Persian timestamp taken now.
        g.created = g.time = Store.persianTime(System.currentTimeMillis());
        g.status = state;
        Store.Request r = new Store.Request();
        r.id = server.store.newId();
        r.workman = workman;
        // The request stays pending while the group is pending, and is otherwise set to 1.
        r.state = state == Store.PENDING ? state : 1;
        g.requests.add(r);
        // taken is this request once the workman has answered, and null while the group is
        // pending.
        g.taken = state == Store.PENDING ? null : r;
        server.store.groups.add(g);
        return g;
    }

    /** The panel's factor button, and the group picked in the chooser it opens. */
    static AddFactor newFactor(mainActive main, Store.RequestGroup g) {
        click(root(main), R.id.btnAddFactor);
        // The chooser is the first screen main starts. After the pick, the next screen main starts
        // is AddFactor.
        pick((ChooiseReport) next(main, WAIT), g);
        return (AddFactor) next(main, WAIT);
    }

    /** Waits for the chooser to list the group alone, and picks it. */
    static void pick(androidx.fragment.app.FragmentActivity chooser, Store.RequestGroup g) {
        // The list fragment is found by its tag.
        EventGroupFragment list = (EventGroupFragment) chooser.getSupportFragmentManager().findFragmentByTag("EventGroupFragmentFDd");
        // Waits until this group is the only one listed and its row has a holder. Otherwise the
        // click below would find no view.
        assertTrue(waitFor(() -> list.adapter.groups.size() == 1 && list.adapter.groups.get(0).idg == g.id
                && list.eventListTask.recyclerView.findViewHolderForAdapterPosition(0) != null, WAIT));
        list.eventListTask.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    static void line(AddFactor f, String text, String price) {
        type(root(f), R.id.etName, text);
        type(root(f), R.id.etPrice, price);
        // Each call adds one line, and the running total updates at once.
        click(root(f), R.id.btnAdd);
    }

    /** The discount and warranty dialog, opened from the factor. */
    static View discountDialog(AddFactor f) {
        // Submit on a non-empty factor opens the dialog. dialogWith finds the dialog holding a
        // confirm button.
        click(root(f), R.id.btnSubmit);
        return root(dialogWith(R.id.btnConfirm));
    }

    static String payable(View dialog) {
        return ((TextView) dialog.findViewById(R.id.txtRes)).getText().toString();
    }

    /** The issued factor as its owner (or workman) opens it from the list of issued factors. */
    static AddFactor shown(Activity from, Store.RequestGroup g) {
        // show "true" makes the screen view only. pYear, tColor, tCar and isMe are fixed values
        // for every view in these tests.
        Intent intent = new Intent(from, AddFactor.class).putExtra("idg", "" + g.id).putExtra("NO", g.car.NO)
                .putExtra("show", "true").putExtra("pYear", "1398").putExtra("tColor", "2").putExtra("tCar", "201").putExtra("isMe", "false");
        return Robolectric.buildActivity(AddFactor.class, intent).setup().get();
    }

    @Test
    public void workmanIssuesAFactorWithDiscountAndWarranty() {
        Store.User owner = newAccount(server, "09128000101", 0);
        mainActive main = signedIn("09128000100", 1);
        Store.User workman = server.store.byMob("09128000100");
        // Status 4 leaves the group taken by this workman, which the factor needs.
        Store.RequestGroup g = group(owner, workman, 4);
        AddFactor f = newFactor(main, g);
        line(f, "تعویض روغن", "120000");
        line(f, "فیلتر هوا", "30000");
        // 120000 + 30000 = 150000, shown in Persian digits with grouping.
        assertEquals("مبلغ کل : ۱۵۰٬۰۰۰ تومان", f.totalText.getText().toString());

        View dialog = discountDialog(f);
        click(dialog, R.id.chPercent);
        type(dialog, R.id.etPercent, "10");
        // 10 percent of 150000 is 15000, leaving 135000 to pay.
        assertEquals("۱۳۵٬۰۰۰ تومان", payable(dialog));
        click(dialog, R.id.chWarantyProduct);
        click(dialog, R.id.chWarantyService);
        click(dialog, R.id.rd3Month);
        click(dialog, R.id.btnConfirm);
        answer("درخواست شما با موفقیت ثبت شد", "تایید");
        assertTrue(f.isFinishing());

        MoneyCommands.Factor saved = server.money.factors.get(g.id);
        // The saved sum is the amount after the discount, and the discount is kept apart.
        assertEquals(135000, saved.sum);
        assertEquals(15000, saved.discount);
        // Product alone gives 1 and service alone gives 2 (see the small-total test), so both give
        // 3. Three months is saved as 90 days.
        assertEquals(3, saved.warrantyType);
        assertEquals(90, saved.warrantyDays);
        // The lines come back newest first, the reverse of the order they were entered.
        assertEquals(java.util.List.of("فیلتر هوا", "تعویض روغن"), saved.texts);
        assertEquals(7, g.status);
        assertEquals(8, g.events.get(g.events.size() - 1).type);

        // The workman sees what he issued, with no way to pay it.
        AddFactor issued = shown(main, g);
        assertTrue(shows(issued, "جمع کل : ۱۳۵٬۰۰۰ تومان"));
        assertTrue(shows(issued, "گارانتی : گارانتی محصول و خدمات ۳ ماه"));
        // The workman's own view of the issued factor offers no payment.
        assertFalse(issued.factorAdapter.canPay);
    }

    @Test
    public void workmanOpensTheFactorFromHisQueue() {
        mainActive main = signedIn("09128000140", 1);
        // Status 1 leaves the group in the workman's queue.
        Store.RequestGroup g = group(newAccount(server, "09128000141", 0), server.store.byMob("09128000140"), 1);
        click(root(main), R.id.btnQueue);
        QueueCars queue = (QueueCars) next(main, WAIT);
        pick(queue, g);
        // The queue's action for the picked group opens AddFactor for editing: igr holds the group
        // id and showOnly is false.
        clickText(queue, "ثبت فاکتور");
        AddFactor f = (AddFactor) next(queue, WAIT);
        assertEquals("" + g.id, f.igr);
        assertFalse(f.showOnly);
    }

    @Test
    public void factorRulesAreKept() {
        Store.User owner = newAccount(server, "09128000111", 0);
        mainActive main = signedIn("09128000110", 1);
        Store.User workman = server.store.byMob("09128000110");
        Store.RequestGroup g = group(owner, workman, 1);
        AddFactor f = newFactor(main, g);
        // An empty factor is not sent.
        click(root(f), R.id.btnSubmit);
        // With no lines, submit only shows a toast and opens no dialog.
        assertEquals("کاربرگرامی، حداقل یک فاکتور ثبت کنید", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogs().isEmpty());
        line(f, "تعمیر گیربکس", "500000");
        // Nor does the toolbar's add dialog take a line without its name.
        f.getToolBar().iconA.performClick();
        // The toolbar's add dialog is confirmed with its name empty, and the line count stays at
        // 1.
        click(root(dialogWith(R.id.btnAddFactor)), R.id.btnAddFactor);
        assertEquals(1, f.factorAdapter.factors.size());

        View dialog = discountDialog(f);
        // A percent takes two digits at most, so it never passes 100.
        click(dialog, R.id.chPercent);
        // The percent field keeps two digits, so 150 becomes 15. 15 percent of 500000 is 75000,
        // leaving 425000.
        type(dialog, R.id.etPercent, "150");
        assertEquals("15", ((cv_edittext) dialog.findViewById(R.id.etPercent)).getValue());
        assertEquals("۴۲۵٬۰۰۰ تومان", payable(dialog));
        // An amount over the total leaves nothing to pay.
        click(dialog, R.id.chPrice);
        // A fixed amount of 600000 is over the 500000 total, so the amount to pay stops at 0 and
        // does not go negative.
        type(dialog, R.id.etPrice, "600000");
        assertEquals("۰ تومان", payable(dialog));
        type(dialog, R.id.etPrice, "50000");
        // A warranty needs its period.
        click(dialog, R.id.chWarantyService);
        // With a warranty checked but no period picked, confirm only shows a toast.
        click(dialog, R.id.btnConfirm);
        assertEquals("لطفا مدت زمان گارانتی خود را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.rd1Year);
        // Meanwhile the owner cancelled: the car is no longer in his hands.
        g.status = 5;
        click(dialog, R.id.btnConfirm);
        answer("کاربر گرامی این خودرو در اختیار شما نیست", "تایید");
        assertNull(server.money.factors.get(g.id));
        assertEquals(5, g.status);
    }

    @Test
    public void aSmallTotalIsAllDiscountAndTheWarrantyLeftCheckedIsSaved() {
        mainActive main = signedIn("09128000150", 1);
        Store.RequestGroup g = group(newAccount(server, "09128000151", 0), server.store.byMob("09128000150"), 4);
        AddFactor f = newFactor(main, g);
        line(f, "واشر", "50");
        View dialog = discountDialog(f);
        // Ten percent of 50 toman leaves nothing to pay: all of it is the discount.
        click(dialog, R.id.chPercent);
        type(dialog, R.id.etPercent, "10");
        assertEquals("۰ تومان", payable(dialog));
        assertEquals("۵۰ تومان", ((TextView) dialog.findViewById(R.id.txtDiscount)).getText().toString());
        // Of both warranties, the one left checked counts: the product's, then the service's.
        click(dialog, R.id.chWarantyProduct);
        click(dialog, R.id.chWarantyService);
        click(dialog, R.id.chWarantyService);
        // The service box's listener points back to the dialog that holds warrantyType. With only
        // the product box left checked, it reads 1.
        assertEquals(1, ((ServiceWarrantyCheckListener) ((cv_checkBox) dialog.findViewById(R.id.chWarantyService)).getCheckBox().listener).owner.warrantyType);
        // Checking service and then unchecking product leaves service alone. With one month
        // picked, 2 is saved.
        click(dialog, R.id.chWarantyService);
        click(dialog, R.id.chWarantyProduct);
        click(dialog, R.id.rd1Month);
        click(dialog, R.id.btnConfirm);
        answer("درخواست شما با موفقیت ثبت شد", "تایید");
        MoneyCommands.Factor saved = server.money.factors.get(g.id);
        // The saved discount is the whole 50, the same as shown in the dialog.
        assertEquals(50, saved.discount);
        assertEquals(2, saved.warrantyType);
    }

    @Test
    public void ownerPaysOnlineAndTheFactorStaysUnpaidUntilTheGatewaySaysSo() throws IOException {
        Store.User workman = newAccount(server, "09128000121", 1);
        mainActive main = signedIn("09128000120", 0);
        // The signed-in user owns a group at status 7 with an issued factor of 80000.
        Store.RequestGroup g = group(server.store.byMob("09128000120"), workman, 7);
        MoneyCommands.Factor issued = factor(g, workman, 80000);
        AddFactor f = shown(main, g);
        assertTrue(shows(f, "پرداختی هنوز صورت نگرفته است"));
        assertTrue(shows(f, "قابل پرداخت : ۸۰٬۰۰۰ تومان"));
        // Submit is hidden in the owner's view of an issued factor.
        assertEquals(View.GONE, f.findViewById(R.id.btnSubmit).getVisibility());
        click(root(f), R.id.btnPayOnline);
        Intent browser = gateway(f);
        // The gateway page is fetched over HTTP from the in-process server, and it shows the
        // amount, the unpaid state and the back link.
        String page = get(browser.getData().toString());
        assertTrue(page.contains("مبلغ: 80000 تومان"));
        assertTrue(page.contains("پرداخت نشده"));
        assertTrue(page.contains("href=\"" + MoneyCommands.BACK_LINK + "\""));

        // Back from the gateway with nothing marked paid: still unpaid.
        assertEquals("", issued.typePay);
        assertTrue(shows(shown(main, g), "پرداختی هنوز صورت نگرفته است"));
        assertEquals(0, workman.balance, 0);

        // markPaid takes the id query parameter of the gateway URL. After it returns true, the
        // view says paid online, hides the pay layout and credits the workman with 80000.
        assertTrue(server.money.markPaid(browser.getData().getQueryParameter("id")));
        AddFactor paid = shown(main, g);
        assertTrue(shows(paid, "پرداخت بصورت آنلاین صورت گرفته است"));
        assertEquals(View.GONE, paid.findViewById(R.id.layoutPay).getVisibility());
        assertEquals(80000, workman.balance, 0);
    }

    @Test
    public void ownerPaysInCashAndNoOneElseCan() {
        Store.User workman = newAccount(server, "09128000131", 1);
        Store.User owner = newAccount(server, "09128000132", 0);
        Store.RequestGroup g = group(owner, workman, 7);
        MoneyCommands.Factor issued = factor(g, workman, 45000);
        // A stranger neither sees the factor nor pays it.
        mainActive main = signedIn("09128000130", 0);
        // The signed-in stranger gets the not-found view of someone else's factor.
        AddFactor f = shown(main, g);
        assertTrue(shows(f, "متاسفانه موردی یافت نشد"));
        // Setting title and calling payOffline directly leaves the refusal to the server, which
        // answers that the factor is not his.
        f.factorAdapter.title = "" + g.id;
        f.factorAdapter.payOffline(f.factorAdapter.title);
        answer("فاکتور مربوط به شما نیست", "تایید");
        assertEquals("", issued.typePay);

        // Swaps the stored user JSON and key in the temp preferences to sign in as the owner. The
        // loading screen is then relaunched.
        temp().edit().putString("userjson", server.account.userJson(owner)).putString("U_S_E_R", owner.key).commit();
        main = (mainActive) next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
        f = shown(main, g);
        assertTrue(shows(f, "پرداختی هنوز صورت نگرفته است"));
        click(root(f), R.id.btnPayCash);
        // The cash button asks first, and the yes answer sends the payment.
        clickText(f, "بله");
        answer("پرداخت نقدی با موفقیت انجام شد", "تایید");
        assertTrue(shows(f, "پرداخت بصورت نقدی صورت گرفته است"));
        // A cash payment is stored as typePay "2", and a fresh view of the factor shows it too.
        assertEquals("2", issued.typePay);
        assertTrue(shows(shown(main, g), "پرداخت بصورت نقدی صورت گرفته است"));
    }

    /** A factor the workman issued for the group: one line at the price, no discount or warranty. */
    static MoneyCommands.Factor factor(Store.RequestGroup g, Store.User workman, long price) {
        MoneyCommands.Factor f = new MoneyCommands.Factor();
        f.group = g;
        f.workman = workman;
        f.texts.add("سرویس کامل");
        f.prices.add(price);
        f.sum = price;
        f.warrantyType = 4;
        f.created = g.created;
        // Stored under the group id, the key the factor view and the tests look it up by.
        server.money.factors.put(g.id, f);
        return f;
    }

    /** The gateway page the screen opened in the browser. */
    static Intent gateway(Activity screen) {
        // A one-item array lets the lambda keep the intent it polled.
        Intent[] view = new Intent[1];
        // Each getNextStartedActivity call takes one started intent off the queue, so polling
        // stops at the first one.
        assertTrue(waitFor(() -> (view[0] = shadowOf(screen).getNextStartedActivity()) != null, WAIT));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertTrue(view[0].getDataString().startsWith(server.url + "/pay?id="));
        return view[0];
    }

    static String get(String url) throws IOException {
        // try-with-resources closes the stream. The whole body is read and decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
