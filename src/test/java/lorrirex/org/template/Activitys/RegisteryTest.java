/*
 * Drives registration end to end against a local backend started once per class. open reaches the
 * form from the Login screen, and fill and pickCity enter its fields. submitAndConfirm then sends
 * the form, types the SMS code the backend recorded for the number, and checks the user saved in
 * the store and in prefs. Each test uses its own mobile number, because the store is shared by
 * every test of the class. A city must be picked before submitting: incompleteFormIsNotSent shows
 * that a form without one is held back.
 */
package lorrirex.org.template.Activitys;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.BackendServer;
import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.*;

/** Registration from the Login screen: the form, the city search, the SMS code. */
@RunWith(AppRunner.class)
public class RegisteryTest {

    /**
     * Set once in backend before any test runs, then read by all tests and the static helpers,
     * including the SMS code lookup.
     */
    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /**
     * settle(500) runs before the create-account click. next waits up to WAIT for the activity
     * that Login starts and casts it, so any other screen fails with a ClassCastException.
     */
    static Registery open() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        settle(500);
        click(root(login), R.id.btnCreateAccount);
        return (Registery) next(login, WAIT);
    }

    /** Fills the form as a user does, law accepted; the city is picked apart. */
    static void fill(Registery form, String mob) {
        // The law checkbox is clicked, not set. Clicking it a second time on the same form
        // unchecks it, and incompleteFormIsNotSent uses that to reach the unchecked case.
        View root = root(form);
        type(root, R.id.etName, "رضا");
        type(root, R.id.etFamily, "کریمی");
        type(root, R.id.etMob, mob);
        type(root, R.id.etPass1, "Pass12");
        type(root, R.id.etPass2, "Pass12");
        click(root, R.id.checkBoxLaw);
    }

    /** Picks the city through the search screen. */
    static void pickCity(Registery form, String city) {
        // The click goes to the inner R.id.et view of the city button. The search screen must be
        // finishing after the pick, which returns control to the form with the city set.
        click(root(form).findViewById(R.id.btnMyCity), R.id.et);
        MyCitySearch search = (MyCitySearch) next(form, WAIT);
        type(root(search), R.id.etSearch, city);
        clickText(search, city);
        assertTrue(search.isFinishing());
    }

    /** Submits, answers the SMS code and checks the start screen opens with the new user saved. */
    static Store.User submitAndConfirm(Registery form, String mob) {
        // The code typed is whatever the backend last recorded as sent to mob, so the step passes
        // only if the submit made the backend send one. After confirming, three things must hold:
        // the next screen is FirstPageLoading, the stored user has enable 1, and the userjson pref
        // contains the user's key.
        click(root(form), R.id.btnEnter);
        View sms = root(dialogWith(R.id.etCode));
        type(sms, R.id.etCode, server.store.lastSms(mob));
        click(sms, R.id.btnConfirm);
        assertTrue(next(form, WAIT) instanceof FirstPageLoading);
        Store.User user = server.store.byMob(mob);
        assertEquals(1, user.enable);
        assertTrue(temp().getString("userjson", "").contains(user.key));
        return user;
    }

    @Test
    public void carOwnerRegisters() {
        // With neither the workman option nor a referrer, the stored user gets type 0, and the
        // city picked here is stored as cityID 107.
        Registery form = open();
        fill(form, "09123000001");
        pickCity(form, "شیراز");
        Store.User user = submitAndConfirm(form, "09123000001");
        assertEquals(0, user.type);
        assertEquals("107", user.cityID);
        // Stored in lower case.
        assertEquals("pass12", user.pass);
    }

    @Test
    public void workmanRegistersAfterTheReferrerCheck() {
        Registery form = open();
        View root = root(form);
        // Checking ch_wellalor, choosing a skill and entering a national code make this a
        // workman's form, and the stored user gets type 2.
        click(root, R.id.ch_wellalor);
        click(root.findViewById(R.id.cvExpert), R.id.et);
        clickText(form, "برقکاری");
        type(root, R.id.etCodeMeli, "0012345678");
        // The first mobile belongs to an account newAccount has just made, so the first submit is
        // refused with the already-registered dialog. The form is then retried with a fresh number
        // and an unknown referrer number, which is refused too. The third attempt has the referrer
        // field emptied.
        fill(form, newAccount(server, "09123000004", 0).mob);
        pickCity(form, "مشهد");
        click(root, R.id.btnEnter);
        answer("شما قبلا عضو شده اید", "تایید");
        type(root, R.id.etMob, "09123000002");
        type(root, R.id.etReagent, "09123999999");
        click(root, R.id.btnEnter);
        answer("شماره موبایل معرف شما اشتباه است", "تایید");
        type(root, R.id.etReagent, "");
        Store.User user = submitAndConfirm(form, "09123000002");
        assertEquals(2, user.type);
        assertEquals("0012345678", user.natCod);
        assertEquals("109", user.cityID);
    }

    @Test
    public void aFailedCodeCheckIsToldAndTheCodeSentAgain() {
        Registery form = open();
        fill(form, "09123000005");
        pickCity(form, "شیراز");
        click(root(form), R.id.btnEnter);
        View sms = root(dialogWith(R.id.etCode));
        type(sms, R.id.etCode, server.store.lastSms("09123000005"));
        // Inside whileDown the confirm gets the server-connection error dialog. After the block
        // the same typed code is confirmed again and leads to FirstPageLoading, so a failed check
        // does not use up the code.
        whileDown(server, "active", () -> {
            click(sms, R.id.btnConfirm);
            answer("خطا در ارتباط با سرور", "تایید");
        });
        click(sms, R.id.btnConfirm);
        assertTrue(next(form, WAIT) instanceof FirstPageLoading);
    }

    @Test
    public void incompleteFormIsNotSent() {
        Registery form = open();
        View root = root(form);
        fill(form, "09123000003");
        // No city was picked yet, so the submit only shows the message under the city button.
        click(root, R.id.btnEnter);
        assertTrue(form.btnMyCity.findViewById(R.id.txt_message_under).isShown());
        pickCity(form, "شیراز");
        // Mismatched passwords are refused with a toast. The second click on the law checkbox then
        // unchecks it, giving the rules toast instead.
        type(root, R.id.etPass2, "Pass13");
        click(root, R.id.btnEnter);
        assertEquals("رمزهای عبور باهم مطابقت ندارند", ShadowToast.getTextOfLatestToast());
        type(root, R.id.etPass2, "Pass12");
        click(root, R.id.checkBoxLaw);
        click(root, R.id.btnEnter);
        assertEquals("لطفا قوانین سامانه را مطالعه کنید سپس تیک آن را بزنید", ShadowToast.getTextOfLatestToast());
        // After a wait, no user exists for the number, so none of the three submits reached the
        // backend.
        settle(1000);
        assertNull(server.store.byMob("09123000003"));
    }
}
