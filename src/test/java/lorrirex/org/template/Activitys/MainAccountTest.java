/*
 * Checks the drawer's account actions on the main screen: logout, password change and the
 * workman's IBAN. Each test saves a signed-in user with its own number and opens FirstPageLoading,
 * which leads straight to mainActive without the login form. The tests then check both the UI
 * (toasts, dialogs, visibility) and the user record in the shared fake server. The logout test
 * also checks AppRunner.exitStatus, clearing it before the tap so that only the value set by this
 * logout counts.
 */
package lorrirex.org.template.Activitys;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.*;

/** The account items of the main screen's drawer: logout, password, IBAN. */
@RunWith(AppRunner.class)
public class MainAccountTest {

    /**
     * 24 digits, the only form the IBAN dialog accepts here: letters and a 10-digit number are
     * refused first.
     */
    static final String IBAN = "123456789012345678901234";
    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /** The main screen, reached from the start screen with a signed-in user. */
    static mainActive signedIn() {
        // One hop: with a saved user, FirstPageLoading starts mainActive.
        return (mainActive) next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
    }

    @Test
    public void logoutForgetsTheUser() {
        saveSignedInUser(server, "09124000001", 0);
        mainActive main = signedIn();
        // Cleared so that the wait below sees only the status set by this logout.
        AppRunner.exitStatus = null;
        click(root(main), R.id.btnSingout);
        clickText(main, "بله");
        assertTrue(waitFor(() -> AppRunner.exitStatus != null, WAIT));
        assertEquals(0, (int) AppRunner.exitStatus);
        assertTrue(main.isFinishing());
        // Both saved entries read back as empty strings rather than the null default, so they are
        // overwritten, not removed.
        assertEquals("", temp().getString("userjson", null));
        assertEquals("", temp().getString("U_S_E_R", null));
        // The next start asks for a login.
        assertTrue(next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT) instanceof Login);
    }

    @Test
    public void passwordChangesOnlyWithTheOldOne() {
        Store.User user = saveSignedInUser(server, "09124000002", 0);
        mainActive main = signedIn();
        // The IBAN is for workmen only.
        assertEquals(View.GONE, main.findViewById(R.id.btnConfirmShaba).getVisibility());
        click(root(main), R.id.btnChangePassword);
        View form = root(dialogWith(R.id.btnDo));
        type(form, R.id.etPass, "secret2");
        type(form, R.id.etPass1, "newpass1");
        type(form, R.id.etPass2, "newpass2");
        click(form, R.id.btnDo);
        // New passwords that do not match are caught with a toast before the old password is
        // checked.
        assertEquals("رمزهای عبور باهم دیگر مطابقت ندارد", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etPass2, "newpass1");
        click(form, R.id.btnDo);
        // With the new passwords matching, the server's check of the old password is reached next.
        answer("رمز عبور قبلی شما صحیح نمی باشد", "تایید");
        type(form, R.id.etPass, "secret1");
        click(form, R.id.btnDo);
        expectDialog("رمز عبور شما با موفقیت تغیر کرد");
        // The server record stores the new password exactly as typed.
        assertEquals("newpass1", user.pass);
    }

    @Test
    public void workmanSeesAndChangesTheIban() {
        Store.User user = saveSignedInUser(server, "09124000003", 1);
        mainActive main = signedIn();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnConfirmShaba).getVisibility());
        click(root(main), R.id.btnConfirmShaba);
        Dialog dialog = dialogWith(R.id.etSoba);
        View form = root(dialog);
        // None yet: no status, no number.
        assertEquals(View.GONE, form.findViewById(R.id.viewStatus).getVisibility());
        // The bank list opens from the et field inside cvBanks; the bank picked here is saved as
        // bankID 2.
        click(form.findViewById(R.id.cvBanks), R.id.et);
        clickText(main, "بانک ملت");
        // Refused for letters, then for length, then accepted with the 24-digit IBAN.
        type(form, R.id.etSoba, "IR3456789012345678901234");
        click(form, R.id.btnOK);
        answer("شماره شبا بایست عددی باشد", "تایید");
        type(form, R.id.etSoba, "1234567890");
        click(form, R.id.btnOK);
        answer("طول شبا بایست 24 کارکتر باشد", "تایید");
        type(form, R.id.etSoba, IBAN);
        click(form, R.id.btnOK);
        answer("شماره شبا شما با موفقیت ثبت گردید", "تایید");
        assertEquals(IBAN, user.shaba);
        assertEquals(2, user.bankID);
        // The form closes on its own after the success dialog is confirmed.
        assertTrue(waitFor(() -> !dialog.isShowing(), WAIT));

        click(root(main), R.id.btnConfirmShaba);
        form = root(dialogWith(R.id.etSoba));
        // Reopening the form shows the saved number, a pending status and the chosen bank.
        assertEquals(IBAN, ((EditText) form.findViewById(R.id.etSoba).findViewById(R.id.et)).getText().toString());
        assertNotNull(dialogShowing("درحال بررسی شماره شبا"));
        assertNotNull(dialogShowing("بانک ملت"));
    }
}
