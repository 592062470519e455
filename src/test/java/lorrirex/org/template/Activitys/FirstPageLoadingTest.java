/*
 * Robolectric tests of the start screen FirstPageLoading: which screen it leads to for a saved
 * user, or for none, and what local state it leaves behind. Each test saves a signed-in user into
 * the shared server and local preferences, changes that user or the server's tables, then runs the
 * start screen and checks the next screen and the local data. Dialog messages are answered through
 * answer(text, button), and failed requests are simulated with whileDown on a named endpoint.
 */
package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import lorrirex.org.template.Activitys.Chat.Chat;

import app.callbacks2.ExpiryStore;
import app.persiancalendar.util.DatabaseHelper;
import backend.BackendServer;
import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** The start (FirstPageLoading): where a saved user, or none, leads. */
@RunWith(AppRunner.class)
public class FirstPageLoadingTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /**
     * Built with no intent extras, so no notification mode applies.
     */
    static Activity start() {
        return Robolectric.buildActivity(FirstPageLoading.class).setup().get();
    }

    @Test
    public void noSavedUserOpensLogin() {
        assertTrue(next(start(), WAIT) instanceof Login);
    }

    @Test
    public void savedUserIsFetchedAndOpensTheMainScreen() {
        Store.User user = saveSignedInUser(server, "09121000001", 0);
        // Changed on the server since the login: the main screen shows what info_user answers.
        user.name = "سارا";
        Activity main = next(start(), WAIT);
        assertTrue(main instanceof mainActive);
        // The header shows the name as fetched now, not the one saved at sign-in.
        assertEquals("سارا آزمایشی", ((TextView) main.findViewById(R.id.txtProfileUser)).getText().toString());
        // The saved userjson is replaced by the fetched user.
        assertTrue(temp().getString("userjson", "").contains("سارا"));
    }

    @Test
    public void chatNotificationOpensItsChatOverTheMainScreen() {
        saveSignedInUser(server, "09121000006", 0);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FirstPageLoading.class)
                .putExtra("mode", "chat").putExtra("id", "u42").putExtra("name", "علی");
        Activity start = Robolectric.buildActivity(FirstPageLoading.class, push).setup().get();
        // The newest screen is the chat, opened over the main screen.
        Activity chat = next(start, WAIT);
        assertTrue(chat instanceof Chat);
        assertEquals("u42", chat.getIntent().getStringExtra("id"));
        assertEquals("علی", chat.getIntent().getStringExtra("name"));
        // The main screen is started from the start screen, and the chat is opened over it as the
        // newest screen.
        assertEquals(mainActive.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inactiveAccountGoesOnWithTheSmsCode() {
        Store.User user = saveSignedInUser(server, "09121000002", 0);
        // An account with enable 0 makes the start screen ask for an SMS code.
        user.enable = 0;
        Activity start = start();
        Dialog sms = dialogWith(R.id.etCode);
        // A wrong code is answered with the invalid-code message; the real code is then read from
        // the server's last SMS to that number.
        type(root(sms), R.id.etCode, "1");
        click(root(sms), R.id.btnConfirm);
        answer("متاسفانه کد نامعتبر است", "تایید");
        type(root(sms), R.id.etCode, server.store.lastSms(user.mob));
        click(root(sms), R.id.btnConfirm);
        assertTrue(next(start, WAIT) instanceof mainActive);
        // Confirming the right code sets the account's enable to 1 on the server.
        assertEquals(1, user.enable);
    }

    @Test
    public void aFailedCodeCheckIsToldAndTheCodeSentAgain() {
        Store.User user = saveSignedInUser(server, "09121000007", 0);
        user.enable = 0;
        Activity start = start();
        Dialog sms = dialogWith(R.id.etCode);
        type(root(sms), R.id.etCode, server.store.lastSms(user.mob));
        // The "active" endpoint fails while this block runs, so the confirm shows the connection
        // error; once it is back, the same typed code goes through.
        whileDown(server, "active", () -> {
            click(root(sms), R.id.btnConfirm);
            answer("خطا در ارتباط با سرور", "تایید");
        });
        click(root(sms), R.id.btnConfirm);
        assertTrue(next(start, WAIT) instanceof mainActive);
    }

    @Test
    public void disabledOrUnknownUserIsSignedOut() {
        Store.User disabled = saveSignedInUser(server, "09121000003", 0);
        // A disabled account and, below, an account removed from the store after it was saved
        // locally both end in sign-out, each with its own message.
        disabled.disabled = true;
        signedOut("کاربر توسط نمونه غیرفعال است");
        server.store.users.remove(saveSignedInUser(server, "09121000004", 0));
        signedOut("کاربری یافت نشد");
    }

    static void signedOut(String message) {
        Activity start = start();
        answer(message, "تایید");
        assertTrue(next(start, WAIT) instanceof Login);
        // Sign-out leaves userjson as an empty string rather than removing it.
        assertEquals("", temp().getString("userjson", null));
    }

    @Test
    public void listAllSyncsTheLocalTablesOnceADay() {
        saveSignedInUser(server, "09121000005", 0);
        // The first rows of the server's tables are changed in place; column 1 of tbl_Expert is
        // txt and column 2 of tbl_Cars is txtFa, as the local queries read them.
        List<String> expert = server.store.rows("tbl_Expert").get(0);
        List<String> car = server.store.rows("tbl_Cars").get(0);
        String expertName = expert.get(1), carName = car.get(2);
        try {
            expert.set(1, "مکانیک سیار");
            car.set(2, "ایران‌خودرو");
            assertTrue(next(start(), WAIT) instanceof mainActive);
            assertEquals("مکانیک سیار", local("select txt from tbl_Expert where id=@id", expert.get(0)));
            assertEquals("ایران‌خودرو", local("select txtFa from tbl_Cars where id=@id", car.get(0)));

            // Within the day: the local tables stay as they are.
            expert.set(1, "مکانیک");
            assertTrue(next(start(), WAIT) instanceof mainActive);
            assertEquals("مکانیک سیار", local("select txt from tbl_Expert where id=@id", expert.get(0)));

            // A day later the tables are fetched again.
            new ExpiryStore(RuntimeEnvironment.getApplication(), "LIST_EXPERTS4_").setExpiryHours(-1);
            assertTrue(next(start(), WAIT) instanceof mainActive);
            assertEquals("مکانیک", local("select txt from tbl_Expert where id=@id", expert.get(0)));
        } finally {
            // Restores the shared rows so later tests see the original names.
            expert.set(1, expertName);
            car.set(2, carName);
        }
    }

    static String local(String sql, String id) {
        // Queries the app's local database, binding the id to the @id parameter in the SQL.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.addParam("@id", id);
        return db.queryString(sql);
    }
}
