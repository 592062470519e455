/*
 * Drives the Login activity under Robolectric against a fake backend that is started once and
 * shared by every test in the class. Each test first creates an account with its own mobile number
 * directly in the server's store. It then calls open to build the screen and signIn to fill and
 * submit the form. Finally it checks the activity started next, the values saved in temp()
 * preferences, the dialogs shown, or fields of the server's user record.
 */
package lorrirex.org.template.Activitys;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.IOException;

import backend.AccountCommands;
import backend.BackendServer;
import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.*;

/** Signing in on the Login screen, and the forgotten password. */
@RunWith(AppRunner.class)
public class LoginTest {

    /**
     * The refusal text expected for a wrong password, for an unknown number, and for every failed
     * try before the lockout limit.
     */
    static final String USER_ERROR = "کاربرگرامی متاسفانه اطلاعات شما نامعتبر است";
    /**
     * The text expected once the wrong tries reach AccountCommands.MAX_TRIES, and afterwards even
     * for the right password.
     */
    static final String LOCKED = "شما بایست در 24 ساعت آینده دوباره تلاش کنید";
    /**
     * Set once in backend, so accounts made by one test remain in the store for later tests.
     */
    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    static Login open() {
        // setup() takes the activity through create, start and resume before its fields are typed
        // into.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The push token arrives after onCreate.
        settle(500);
        return login;
    }

    /**
     * Only starts the request: callers wait for its outcome through next, answer or dialogWith.
     */
    static void signIn(Login login, String mob, String pass) {
        type(root(login), R.id.etPhone, mob);
        type(root(login), R.id.etPass1, pass);
        click(root(login), R.id.btnEnter);
    }

    @Test
    public void phoneAndPasswordOpenTheMainScreen() {
        Store.User user = newAccount(server, "09122000001", 0);
        Login login = open();
        // The number is typed with the +98 prefix while the account is stored with a leading zero,
        // and the sign-in still succeeds.
        signIn(login, "+989122000001", "secret1");
        // Two hops, each waiting up to WAIT: Login starts FirstPageLoading, which then starts
        // mainActive.
        assertTrue(next(next(login, WAIT), WAIT) instanceof mainActive);
        // A successful sign-in saves the user JSON containing the account key, and saves the push
        // token.
        assertTrue(temp().getString("userjson", "").contains(user.key));
        assertEquals(temp().getString("token", ""), user.pushKey);
    }

    /** Registration keeps the password lower-cased; what the user typed still signs in and changes it. */
    @Test
    public void passwordWithCapitalsAsTypedAtRegistration() {
        Store.User user = newAccount(server, "09122000007", 0);
        // The store holds the lower-cased form while the capitalised form is typed, both at
        // sign-in and as the old password.
        user.pass = "abc123";
        Login login = open();
        signIn(login, user.mob, "Abc123");
        mainActive main = (mainActive) next(next(login, WAIT), WAIT);
        click(root(main), R.id.btnChangePassword);
        View form = root(dialogWith(R.id.btnDo));
        type(form, R.id.etPass, "Abc123");
        type(form, R.id.etPass1, "Xyz789");
        type(form, R.id.etPass2, "Xyz789");
        click(form, R.id.btnDo);
        expectDialog("رمز عبور شما با موفقیت تغیر کرد");
        Login again = open();
        signIn(again, user.mob, "Xyz789");
        assertTrue(next(again, WAIT) instanceof FirstPageLoading);
    }

    @Test
    public void unconfirmedAccountSignsInWithTheSmsCode() {
        Store.User user = newAccount(server, "09122000002", 0);
        // With enable at 0, submitting asks for the SMS code instead of entering.
        user.enable = 0;
        Login login = open();
        signIn(login, user.mob, "secret1");
        View sms = root(dialogWith(R.id.etCode));
        // lastSms returns the latest code the fake server texted to that number.
        type(sms, R.id.etCode, server.store.lastSms(user.mob));
        click(sms, R.id.btnConfirm);
        assertTrue(next(login, WAIT) instanceof FirstPageLoading);
        // Confirming the code sets enable to 1 on the server record.
        assertEquals(1, user.enable);
    }

    @Test
    public void aFailedCodeCheckIsToldAndTheCodeSentAgain() {
        Store.User user = newAccount(server, "09122000008", 0);
        user.enable = 0;
        Login login = open();
        signIn(login, user.mob, "secret1");
        View sms = root(dialogWith(R.id.etCode));
        type(sms, R.id.etCode, server.store.lastSms(user.mob));
        // The "active" call fails while the lambda runs, so the tap ends in the connection-error
        // dialog; the same code is then accepted once the lambda returns.
        whileDown(server, "active", () -> {
            click(sms, R.id.btnConfirm);
            answer("خطا در ارتباط با سرور", "تایید");
        });
        click(sms, R.id.btnConfirm);
        assertTrue(next(login, WAIT) instanceof FirstPageLoading);
    }

    @Test
    public void wrongPasswordUnknownOrDisabledUserIsRefused() {
        newAccount(server, "09122000003", 0);
        newAccount(server, "09122000006", 0).disabled = true;
        Login login = open();
        signIn(login, "09122000003", "secret2");
        answer(USER_ERROR, "تایید");
        signIn(login, "09122000099", "secret1");
        answer(USER_ERROR, "تایید");
        signIn(login, "09122000006", "secret1");
        answer("کاربر توسط نمونه غیرفعال است", "تایید");
    }

    @Test
    public void repeatedWrongPasswordsLockTheAccountForADay() {
        newAccount(server, "09122000004", 0);
        Login login = open();
        // Runs MAX_TRIES - 1 times. If MAX_TRIES were 5, four wrong tries would be refused with
        // USER_ERROR and the fifth would lock.
        for (int i = 1; i < AccountCommands.MAX_TRIES; i++) {
            signIn(login, "09122000004", "secret2");
            answer(USER_ERROR, "تایید");
        }
        signIn(login, "09122000004", "secret2");
        answer(LOCKED, "تایید");
        signIn(login, "09122000004", "secret1");
        answer(LOCKED, "تایید");
    }

    @Test
    public void forgottenPasswordComesBySmsAndSignsIn() {
        Store.User user = newAccount(server, "09122000005", 0);
        Login login = open();
        click(root(login), R.id.btnForgetPass);
        ((MaterialDialog) dialogs().get(0)).getInputEditText().setText(user.mob);
        clickText(login, "ارسال");
        answer("رمز عبور جدید شما بصورت پیامک برای شما ارسال شد", "تایید");
        // The password texted by the server is the one that signs in.
        signIn(login, user.mob, server.store.lastSms(user.mob));
        assertTrue(next(login, WAIT) instanceof FirstPageLoading);
    }
}
