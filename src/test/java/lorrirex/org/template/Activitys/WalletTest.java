/*
 * Covers the wallet screen (MyWallet) and the BackPay screen against a shared BackendServer. A
 * top-up goes from the amount dialog to a browser Intent for the gateway, and the balance changes
 * only after server.money.markPaid is called for the payment's id. Transactions are injected
 * straight into server.money.transactions and read back through the adapter, one page at a time.
 * BackPay is reached by resolving MoneyCommands.BACK_LINK as a browsable VIEW Intent, and its two
 * buttons lead to FirstPageLoading or to the factor picker. The static WellaLorFragment.panel is
 * cleared before each test.
 */
package lorrirex.org.template.Activitys;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import lorrirex.org.template.Activitys.WellaLor.AddFactor;

import app.events.ui.TransactionAdapter;
import app.wellalor.panel.WellaLorFragment;
import backend.BackendServer;
import backend.MoneyCommands;
import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.*;

/** The wallet (MyWallet): balance, transactions, the top-up through the gateway; BackPay, where the gateway returns. */
@RunWith(AppRunner.class)
public class WalletTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        // The same server is also assigned to FactorTest.server before any of the FactorTest
        // helpers used below are called.
        server = FactorTest.server = server();
    }

    @Before
    public void freshProcess() {
        // panel is static and would otherwise carry over from an earlier test in the same JVM, so
        // it is reset to mimic a new process.
        WellaLorFragment.panel = null;
    }

    static mainActive signedIn(String mob) {
        // saveSignedInUser returns the stored user, and its cityID is set before FirstPageLoading
        // starts, so startup already sees city 115.
        saveSignedInUser(server, mob, 0).cityID = "115";
        return (mainActive) next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
    }

    static String balance(MyWallet wallet) {
        // The balance is re-read only after the refresh button is pressed, and settle(500) gives
        // that request time to update the text view.
        click(root(wallet), R.id.myMoneyBtnRef);
        settle(500);
        return ((TextView) wallet.findViewById(R.id.myMonryValue)).getText().toString();
    }

    static TransactionAdapter transactions(MyWallet wallet, int count) {
        // Waits until the adapter holds exactly count rows, so a page still loading cannot pass by
        // mistake.
        assertTrue(waitFor(() -> wallet.adapter.transactions.size() == count, WAIT));
        return wallet.adapter;
    }

    @Test
    public void topUpReachesTheBalanceOnlyWhenTheGatewaySaysItIsPaid() throws IOException {
        mainActive main = signedIn("09128000200");
        Store.User user = server.store.byMob("09128000200");
        click(root(main), R.id.btnMyWallet);
        MyWallet wallet = (MyWallet) next(main, WAIT);
        assertTrue(shows(wallet, "هیج تراکنشی وجود ندارد"));

        wallet.fab.performClick();
        View dialog = root(dialogWith(R.id.btnPay));
        type(dialog, R.id.etBalance, "50000");
        click(dialog, R.id.btnPay);
        // Submitting the amount opens the gateway in a browser Intent; the page behind its link
        // shows the amount in toman.
        Intent browser = FactorTest.gateway(wallet);
        assertTrue(FactorTest.get(browser.getDataString()).contains("مبلغ: 50000 تومان"));
        assertTrue(dialogs().isEmpty());
        // Until the gateway marks the payment, both the screen and the stored user balance stay at
        // zero.
        assertEquals("0 تومان", balance(wallet));
        assertEquals(0, user.balance, 0);

        // The payment is found by the id query parameter of the gateway link.
        assertTrue(server.money.markPaid(browser.getData().getQueryParameter("id")));
        // Marked once only.
        assertTrue(!server.money.markPaid(browser.getData().getQueryParameter("id")));
        // The refresh now shows 50000 with an Arabic thousands separator.
        assertEquals("50٬000 تومان", balance(wallet));
        // A newly built MyWallet loads the list from the server again, so the credit row shows up
        // without the old screen being reused.
        MyWallet again = (MyWallet) Robolectric.buildActivity(MyWallet.class).setup().get();
        transactions(again, 1);
        assertTrue(shows(again, "افزایش اعتبار"));
        assertTrue(shows(again, "مانده حساب ۵۰٬۰۰۰"));
    }

    @Test
    public void transactionsComePageByPageNewestFirst() {
        signedIn("09128000210");
        Store.User user = server.store.byMob("09128000210");
        for (int i = 1; i <= 20; i++) {
            topUp(user, i);
        }
        MyWallet wallet = (MyWallet) Robolectric.buildActivity(MyWallet.class).setup().get();
        // The first page holds 15 rows, newest first, so row 0 is top-up 20 and the rows run down
        // to top-up 6.
        assertEquals("شارژ 20", transactions(wallet, 15).transactions.get(0).txtMore);
        // A transaction made meanwhile does not shift the next page.
        topUp(user, 21);
        wallet.transactionList.recyclerView.scrollBy(0, 100000);
        // With 20 rows loaded, index 15 is top-up 5, right after top-up 6 from the first page. If
        // the top-up added meanwhile had shifted the offset, top-up 6 would appear again here.
        assertEquals("شارژ 5", transactions(wallet, 20).transactions.get(15).txtMore);
        assertEquals("شارژ 1", wallet.adapter.transactions.get(19).txtMore);
    }

    static void topUp(Store.User user, int i) {
        MoneyCommands.Transaction t = new MoneyCommands.Transaction();
        t.id = server.store.newId();
        t.user = user;
        // amount and current are both i*1000, so top-up i holds i thousand, and the text "شارژ i"
        // is what the tests match on.
        t.amount = t.current = i * 1000;
        t.increase = true;
        t.day = "14030101";
        t.more = "شارژ " + i;
        server.money.transactions.add(t);
    }

    @Test
    public void theGatewaysReturnLinkOpensBackPayWithItsTwoButtons() {
        signedIn("09128000220");
        Store.User workman = newAccount(server, "09128000221", 1);
        Store.RequestGroup done = FactorTest.group(server.store.byMob("09128000220"), workman, 7);
        FactorTest.factor(done, workman, 70000);
        // A second group with no factor, so the picker has more than one group to pick from.
        FactorTest.group(server.store.byMob("09128000220"), workman, 1);
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(MoneyCommands.BACK_LINK)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The app's manifest must send this browsable link to BackPay; the check fails if no
        // activity or a different activity resolves it.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        assertEquals(BackPay.class.getName(), found.activityInfo.name);

        BackPay pay = Robolectric.buildActivity(BackPay.class, back).setup().get();
        click(root(pay), R.id.btnHome);
        // The home button finishes BackPay and starts FirstPageLoading.
        assertTrue(pay.isFinishing());
        assertTrue(next(pay, WAIT) instanceof FirstPageLoading);

        // The issued factors: the one picked opens to be seen and paid.
        pay = Robolectric.buildActivity(BackPay.class, back).setup().get();
        click(root(pay), R.id.btnShowFactors);
        FactorTest.pick((ChooiseReport) next(pay, WAIT), done);
        AddFactor factor = (AddFactor) next(pay, WAIT);
        // Opened from BackPay, the factor is shown read-only, with the 70000 payable amount from
        // FactorTest.factor.
        assertTrue(factor.showOnly);
        assertTrue(shows(factor, "قابل پرداخت : ۷۰٬۰۰۰ تومان"));
    }
}
