/*
 * Tests three screens fed by request groups built through backend commands: the main screen's
 * reports tab, a request's history (SubEvents), and the workman's queue (QueueCars). reached moves
 * a fresh request between an owner and a workman to a given status, using helpers statically
 * imported from RequestLifeTest along with its server field. reportsTab and page open the tab's
 * ViewPager and return a page's EventGroupFragment. statuses turns that page's adapter into an
 * ordered list of statuses for comparison. history, row and details open a history and walk its
 * cards one by one.
 */
package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;
import lorrirex.org.template.Activitys.Customer.Cancel_WorkMan;
import lorrirex.org.template.Activitys.Customer.PushChangeTimeRequest;

import app.callbacks2.ExpiryStore;
import app.list.EventGroupFragment;
import app.persiancalendar.util.PrefsHelper;
import backend.BackendServer;
import backend.Store;
import com.yoozcar.app.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import start.AppRunner;

import static lorrirex.org.template.Activitys.RequestLifeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.*;

/** The reports tab's status pages, the owner's rating, and the event_me lists that the workman's queue shows. */
@RunWith(AppRunner.class)
public class ReportsTabTest {

    /**
     * Assigns RequestLifeTest.server through the static import, so every imported helper talks to
     * this backend.
     */
    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /** A request of the owner's to the workman, brought to the status by the steps that lead there. */
    static Store.RequestGroup reached(Store.User owner, Store.User w, int status) {
        Store.RequestGroup g = send(owner, w);
        String id = "" + g.id;
        switch (status) {
            case 2:
            case 4:
                reply(w, g, tomorrow());
                if (status == 4) {
                    command(owner, "accept_time_user", id);
                }
                break;
            case 3:
                g.time = "139901011000";
                command(w, "check-idg", id);
                break;
            case 5:
                command(owner, "cancel_user", Map.of("Id_group_request", id, "reason", "1"));
                break;
            case 9:
                command(w, "cancel_workman", Map.of("Id_group_request", id, "key_private", g.key, "reason", "1"));
                break;
            case Store.PENDING:
                break;
            default:
                reply(w, g, "");
                if (status == 6) {
                    command(w, "cancel_workman", Map.of("Id_group_request", id, "key_private", g.key, "reason", "1"));
                }
                // A factor (add_car_factor) leaves the group at 7.
                g.status = status == 7 ? 7 : g.status;
        }
        assertEquals(status, g.status);
        return g;
    }

    /** The reports tab of the main screen, signed in as the user. */
    static ViewPager reportsTab(Store.User user) {
        // as puts the user into prefs and App.currentUser before the main screen is built. The
        // fourth bottom tab is clicked, followed by settle(300).
        as(user);
        mainActive main = MainScreenTest.signedIn();
        mainActive.bottomBar.tabViews[3].performClick();
        settle(300);
        return root(main).findViewById(R.id.viewpager);
    }

    static EventGroupFragment page(ViewPager pager, int index) {
        // Selecting the item and settling lets the pager create the fragment before getPage
        // returns it.
        pager.setCurrentItem(index);
        settle(300);
        return (EventGroupFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(index);
    }

    /**
     * Order is kept, because pages are compared against ordered lists.
     */
    static List<Integer> statuses(EventGroupFragment f) {
        return f.adapter.groups.stream().map(g -> g.status).collect(Collectors.toList());
    }

    @Test
    public void tenPagesListTheRequestsByStatus() {
        Store.User owner = user("09127000101", "مالک", 0);
        Store.User w = user("09127000102", "گزارش", 1);
        // Makes one request at each of nine statuses. Page 0 lists all nine, as 9 down to 1 and
        // then 255. Page 1 lists 7, 4 and 1, page 2 lists 9, 6, 5 and 3, and pages 3 to 9 each
        // hold one status. The result of waitFor is ignored, and the assertEquals that follows
        // names the page that differs.
        for (int status : new int[]{255, 1, 2, 3, 4, 5, 6, 7, 9}) {
            reached(owner, w, status);
        }
        ViewPager pager = reportsTab(owner);
        int[][] pages = {{9, 7, 6, 5, 4, 3, 2, 1, 255}, {7, 4, 1}, {9, 6, 5, 3}, {255}, {1}, {2}, {3}, {4}, {5}, {6}};
        for (int i = 0; i < pages.length; i++) {
            EventGroupFragment f = page(pager, i);
            List<Integer> expected = new ArrayList<>();
            for (int s : pages[i]) {
                expected.add(s);
            }
            waitFor(() -> f.adapter != null && statuses(f).equals(expected), WAIT);
            assertEquals("page " + i, expected, statuses(f));
        }
        pager.setCurrentItem(1);
        // Back on page 1, the status-7 row shows its factor text.
        assertTrue(shows((Activity) pager.getContext(), "فاکتور صدور شده"));
        // The event texts and colours came once, for 48 hours.
        assertFalse(new ExpiryStore(RuntimeEnvironment.getApplication(), "_1_events_1_!").isExpired());
        // The event texts are kept in the data pref, where the sent-request title is found.
        assertTrue(new PrefsHelper(RuntimeEnvironment.getApplication()).getPref("data").contains("درخواست نوبت ارسال شد"));
    }

    @Test
    public void aFinishedRequestIsRatedOnceFromItsRow() {
        Store.User owner = user("09127000111", "مالک", 0);
        Store.User w = user("09127000112", "امتیاز", 1);
        // A status-7 request is rated from its row on page 0. Afterwards the group is at 8, the
        // workman has one vote, a score of 5.0 and the comment.
        Store.RequestGroup g = reached(owner, w, 7);
        EventGroupFragment f = page(reportsTab(owner), 0);
        assertTrue(waitFor(() -> f.adapter != null && statuses(f).equals(List.of(7)), WAIT));
        RecyclerView list = f.eventListTask.recyclerView;
        TextView rate = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRate);
        assertEquals("ثبت نظر", rate.getText().toString());
        rate.performClick();
        Dialog dialog = dialogWith(R.id.ring1);
        int[] ids = {R.id.ring1, R.id.ring2, R.id.ring3, R.id.ring4, R.id.ring5};
        for (int i = 0; i < 5; i++) {
            ((MaterialRatingBar) dialog.findViewById(ids[i])).setRating(5 - i % 2);
        }
        type(root(dialog), R.id.etDetails, "کار تمیز و به موقع");
        click(root(dialog), R.id.btnSave);
        answer("نظر شما با موفقیت ثبت شد", "تایید");
        assertFalse(dialog.isShowing());

        assertEquals(8, g.status);
        assertEquals("[5, 4, 5, 4, 5]", java.util.Arrays.toString(g.rates));
        assertEquals(1, w.votes);
        assertEquals(5.0, w.score, 0);
        assertEquals("کار تمیز و به موقع", w.comments.get(0).text);
        // The button's text changes and it is disabled in place, before any reload.
        assertEquals("نظر من ثبت شد", rate.getText().toString());
        assertFalse(rate.isEnabled());
        // Reloaded, the row is rated: it asks no more.
        f.loadEvents("");
        assertTrue(waitFor(() -> statuses(f).equals(List.of(8)), WAIT));
        settle(300);
        assertEquals(View.GONE, f.eventListTask.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRate).getVisibility());
    }

    static SubEvents history(Store.User user, Store.RequestGroup g) {
        as(user);
        // The group's id and status go in as string extras. The user passed decides whose side of
        // the history is shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubEvents.class).putExtra("id", "" + g.id).putExtra("status", "" + g.status);
        return Robolectric.buildActivity(SubEvents.class, intent).setup().get();
    }

    /** The history's card with the event's text as its title. */
    static View row(SubEvents sub, String title) {
        // RecyclerView binds only rows in view, so each position is scrolled to and its view
        // holder awaited before the title is read. Titles must match exactly, and the first match
        // is returned. If no card matches, an AssertionError names the title.
        waitFor(() -> sub.eventTask != null && sub.adapter.getItemCount() > 0, WAIT);
        for (int i = 0; i < sub.adapter.getItemCount(); i++) {
            int at = i;
            sub.eventTask.recyclerView.scrollToPosition(at);
            waitFor(() -> sub.eventTask.recyclerView.findViewHolderForAdapterPosition(at) != null, WAIT);
            View card = sub.eventTask.recyclerView.findViewHolderForAdapterPosition(at).itemView;
            if (((TextView) card.findViewById(R.id.txtTitle)).getText().toString().equals(title)) {
                return card;
            }
        }
        throw new AssertionError("no event: " + title);
    }

    static Activity details(SubEvents sub, String title) {
        row(sub, title).findViewById(R.id.btnShowDetails).performClick();
        // Returns the activity that the details button starts.
        return next(sub, WAIT);
    }

    @Test
    public void aRequestsHistoryShowsEachSidesStepsAndTheirDetails() {
        Store.User owner = user("09127000121", "مالک", 0);
        Store.User w = user("09127000122", "تاریخچه", 1);
        // A status-4 request seen by the owner shows three things. The sent step has a visible
        // cancel button. The accepted-time step has no details button. The proposed-time card is
        // coloured #00695C and its details open PushChangeTimeRequest.
        Store.RequestGroup g = reached(owner, w, 4);
        SubEvents sub = history(owner, g);
        assertEquals(View.VISIBLE, row(sub, "درخواست نوبت ارسال شد").findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.GONE, row(sub, "زمان پیشنهادی استادکار را پذیرفتید").findViewById(R.id.btnShowDetails).getVisibility());
        View proposed = row(sub, "استادکار زمان دیگری پیشنهاد داد");
        assertEquals(Color.parseColor("#00695C"), ((ColorDrawable) proposed.findViewById(R.id.cardview).getBackground()).getColor());
        assertTrue(details(sub, "استادکار زمان دیگری پیشنهاد داد") instanceof PushChangeTimeRequest);

        // The workman's side: the request he got, and the visit he gave, which he cancels.
        sub = history(w, g);
        assertTrue(details(sub, "درخواست نوبت جدید") instanceof AlertForGetRequest);
        // The confirmed visit opens a dialog, not an activity. Its cancel moves the group to 6,
        // after which the owner's history has a workman-cancel step whose details open
        // Cancel_WorkMan.
        row(sub, "نوبت شما قطعی شد").findViewById(R.id.btnShowDetails).performClick();
        Dialog visit = dialogWith(R.id.btnCancelRequest);
        assertEquals("کاربر مالک", ((TextView) visit.findViewById(R.id.txtName)).getText().toString());
        click(root(visit), R.id.btnCancelRequest);
        answer("درخواست با موفقیت لغو شد", "تایید");
        assertEquals(6, g.status);
        assertTrue(details(history(owner, g), "استادکار درخواست را لغو کرد") instanceof Cancel_WorkMan);

        // A pending request is cancelled from its first step; the workman's history tells why.
        Store.RequestGroup pending = reached(owner, w, 255);
        sub = history(owner, pending);
        row(sub, "درخواست نوبت ارسال شد").findViewById(R.id.btnCancel).performClick();
        answer("آیا اطمینان به لغو دارید", "بله");
        answer("درخواست با موفقیت لغو شد", "تایید");
        assertEquals(5, pending.status);
        sub = history(w, pending);
        // The details of the owner's cancel open as a dialog in the workman's history. The
        // history's message view is shown, and the new-request details show with their button row
        // hidden.
        row(sub, "کاربر درخواست را لغو کرد").findViewById(R.id.btnShowDetails).performClick();
        expectDialog("دلیل لغو: دلایل دیگر");
        assertEquals(View.VISIBLE, sub.messageView.getVisibility());
        assertEquals(View.GONE, details(sub, "درخواست نوبت جدید").findViewById(R.id.viewBtns).getVisibility());
    }

    @Test
    public void theQueueShowsTheWeeksVisitsAndEachDaysRequests() {
        Store.User owner = user("09127000131", "مالک", 0);
        Store.User w = user("09127000132", "صف", 1);
        // Makes four requests at statuses 1, 7, 4 and pending. The first day view counts two jobs
        // and the second one, while the third hides its count. The pending request appears in
        // neither day's list.
        reached(owner, w, 1);
        Store.RequestGroup factored = reached(owner, w, 7);
        reached(owner, w, 4);
        reached(owner, w, 255);
        as(w);
        QueueCars queue = Robolectric.buildActivity(QueueCars.class).setup().get();
        assertTrue(waitFor(() -> queue.dayViews[0].jobsView.getText().toString().equals("۲ کار"), WAIT));
        assertEquals("۱ کار", queue.dayViews[1].jobsView.getText().toString());
        assertEquals(View.GONE, queue.dayViews[2].jobsView.getVisibility());

        // Each day's list is a fragment under the same tag. A day click replaces it, which is why
        // tomorrow is checked to differ from day.
        EventGroupFragment day = (EventGroupFragment) queue.getSupportFragmentManager().findFragmentByTag("EventGroupFragmentFDd");
        assertTrue(waitFor(() -> statuses(day).equals(List.of(7, 1)), WAIT));
        // The first row is the factored request. Its menu's details entry starts SubEvents with
        // the group id, and its factor entry starts a screen with the id as idg.
        day.eventListTask.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        clickText(queue, "نمایش جزئیات");
        Intent opened = MainScreenTest.started(queue);
        assertEquals(SubEvents.class.getName(), opened.getComponent().getClassName());
        assertEquals("" + factored.id, opened.getStringExtra("id"));
        day.eventListTask.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        clickText(queue, "ثبت فاکتور");
        assertEquals("" + factored.id, MainScreenTest.started(queue).getStringExtra("idg"));

        queue.dayViews[1].performClick();
        settle(300);
        EventGroupFragment tomorrow = (EventGroupFragment) queue.getSupportFragmentManager().findFragmentByTag("EventGroupFragmentFDd");
        assertTrue(waitFor(() -> tomorrow != day && statuses(tomorrow).equals(List.of(4)), WAIT));
    }
}
