/*
 * Checks the workman's three report screens against a shared BackendServer filled with groups and
 * factors made through FactorTest's helpers. workman() builds a fixed data set (twelve factors
 * this month at 1000 to 12000, one of 13000 last month, and one pending group), and every number
 * the Report and Report2 assertions expect can be traced back to it. Report is paged through its
 * next-page and month buttons, and the rows are read from report.adapter.wages once they settle.
 * ShowRates is checked against the per-criterion averages of the rated groups.
 * WellaLorFragment.panel is cleared before each test, and the server is also stored in
 * FactorTest.server.
 */
package lorrirex.org.template.Activitys;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.Locale;

import lorrirex.org.template.Activitys.WellaLor.Report;
import lorrirex.org.template.Activitys.WellaLor.Report2;
import lorrirex.org.template.Activitys.WellaLor.ShowRates;
import lorrirex.org.template.datas.DataWage;

import app.wellalor.panel.WellaLorFragment;
import backend.BackendServer;
import backend.MoneyCommands;
import backend.Store;
import com.yoozcar.app.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.*;

/** The workman's reports: the month by month one (Report), the overall one (Report2), and his rates (ShowRates). */
@RunWith(AppRunner.class)
public class WorkmanReportsTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = FactorTest.server = server();
    }

    @Before
    public void freshProcess() {
        // The static panel is cleared so that no state from a previous test carries over.
        WellaLorFragment.panel = null;
    }

    /** A signed-in workman of city 116 with twelve factors this month (one paid online, one in cash) and one the month before. */
    static Store.User workman(String mob) {
        Store.User w = saveSignedInUser(server, mob, 1);
        w.cityID = "116";
        // Runs startup once, so the app begins with this workman signed in before the reports are
        // opened.
        next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
        // The owner's number is the first ten digits of the workman's plus a 9, so 09128000300
        // gives 09128000309 and each workman gets a separate owner.
        Store.User owner = newAccount(server, mob.substring(0, 10) + "9", 0);
        for (int i = 1; i <= 13; i++) {
            MoneyCommands.Factor f = FactorTest.factor(FactorTest.group(owner, w, 7), w, i * 1000);
            // Factor 1 gets typePay "1" and is shown as online, factor 2 gets "2" and is shown as
            // cash, and the rest have no type and are shown as unpaid.
            f.typePay = i == 1 ? "1" : i == 2 ? "2" : "";
            // The first eight characters of created are kept and i is written as the four digits
            // after them, so factor 12 is the newest of the month; factor 13 moves to the month
            // before.
            f.created = i == 13 ? lastMonth() : f.created.substring(0, 8) + String.format(Locale.US, "%04d", i);
        }
        // One more group, left pending and with no factor, so received requests (14) is one higher
        // than accepted ones (13).
        FactorTest.group(owner, w, Store.PENDING);
        return w;
    }

    static String lastMonth() {
        String now = Store.persianTime(System.currentTimeMillis());
        // Months are counted from year*12, and the -2 both turns the 1-based month into a 0-based
        // one and steps back one month. For 1403 month 02: 16836 gives 1403 and 0+1, which is
        // month 01; for 1403 month 01: 16835 gives 1402 and 11+1, which is month 12.
        int month = Integer.parseInt(now.substring(0, 4)) * 12 + Integer.parseInt(now.substring(4, 6)) - 2;
        return String.format(Locale.US, "%04d%02d150900", month / 12, month % 12 + 1);
    }

    static void rows(Report report, int count, String firstValue) {
        // Checks the row count and the first value together, so rows left over from the previous
        // page or month are not taken for the new ones.
        assertTrue(waitFor(() -> report.adapter.wages.size() == count && report.adapter.wages.get(0).Value.equals(firstValue), WAIT));
    }

    @Test
    public void reportStepsThroughMonthsAndPages() {
        workman("09128000300");
        Report report = Robolectric.buildActivity(Report.class).setup().get();
        // This month's factors, newest first, ten a page.
        rows(report, 10, "12000 تومان (پرداخت نشده)");
        assertTrue(report.adapter.wages.get(0).txt.endsWith("12 ب 345 67"));
        click(root(report), R.id.btnNextPage);
        // The second page holds the two oldest factors of the month: 2000 (cash) and then 1000
        // (online).
        rows(report, 2, "2000 تومان (نقدی)");
        assertEquals("1000 تومان (آنلاین)", report.adapter.wages.get(1).Value);
        assertEquals("صفحه ۲", report.pageText.getText().toString());

        click(root(report), R.id.btnPreviousMonth);
        assertEquals("۱ ماه قبل", report.counterText.getText().toString());
        // One month back shows only the 13000 factor that workman() moved there.
        rows(report, 1, "13000 تومان (پرداخت نشده)");
        click(root(report), R.id.btnPreviousMonth);
        assertTrue(shows(report, "موردی یافت نشد"));
        click(root(report), R.id.btnNextMonth);
        click(root(report), R.id.btnNextMonth);
        assertEquals("ماه جاری", report.counterText.getText().toString());
        // Coming back to the current month also resets the page counter to 1.
        assertEquals("صفحه ۱", report.pageText.getText().toString());
        rows(report, 10, "12000 تومان (پرداخت نشده)");
    }

    @Test
    public void ratesAverageTheOwnersScoresOfHisWork() {
        Store.User w = saveSignedInUser(server, "09128000330", 1);
        w.cityID = "116";
        mainActive main = (mainActive) next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
        Store.User owner = newAccount(server, "09128000339", 0);
        FactorTest.group(owner, w, 8).rates = new int[]{5, 4, 3, 2, 1};
        // Only groups with status 8 carry rates here. The status-7 group and the group of the
        // other workman below should not count toward these averages.
        FactorTest.group(owner, w, 8).rates = new int[]{4, 4, 4, 4, 5};
        FactorTest.group(owner, w, 7);
        FactorTest.group(owner, newAccount(server, "09128000338", 1), 8).rates = new int[]{1, 1, 1, 1, 1};
        click(root(main), R.id.btnRates);
        ShowRates rates = (ShowRates) next(main, WAIT);
        MaterialRatingBar overall = rates.findViewById(R.id.ring);
        // 3.6 on average: three and a half stars.
        assertTrue(waitFor(() -> overall.getProgress() == 7, WAIT));
        // Each criterion is the average of the two rated groups: (5+4)/2=4.5, (4+4)/2=4,
        // (3+4)/2=3.5, (2+4)/2=3, (1+5)/2=3; their mean 18/5=3.6 is what the overall bar rounds.
        float[] expected = {4.5f, 4, 3.5f, 3, 3};
        int[] bars = {R.id.ring1, R.id.ring2, R.id.ring3, R.id.ring4, R.id.ring5};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], ((MaterialRatingBar) rates.findViewById(bars[i])).getRating(), 0);
        }
    }

    @Test
    public void overallReportSumsRequestsAndFactors() {
        workman("09128000310");
        Report2 report = Robolectric.buildActivity(Report2.class).setup().get();
        assertTrue(waitFor(() -> report.adapter.wages.size() == 7, WAIT));
        StringBuilder shown = new StringBuilder();
        for (DataWage row : report.adapter.wages) {
            shown.append(row.txt).append('=').append(row.Value).append(';');
        }
        // Sums of workman(): 1000+…+13000 = 91000 in total; online 1000, cash 2000, and unpaid
        // 91000-3000 = 88000.
        assertEquals("درخواست های دریافتی=14;درخواست های پذیرفته=13;فاکتورهای صادر شده=13;جمع فاکتورها (تومان)=91000;"
                + "پرداخت آنلاین (تومان)=1000;پرداخت نقدی (تومان)=2000;پرداخت نشده (تومان)=88000;", shown.toString());

        // One who has done nothing yet.
        saveSignedInUser(server, "09128000320", 1);
        next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
        Report2 none = Robolectric.buildActivity(Report2.class).setup().get();
        // A workman with no requests or factors gets the not-found message instead of seven rows
        // of zeros.
        assertTrue(shows(none, "موردی یافت نشد"));
    }
}
