package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import lorrirex.org.template.App;
import lorrirex.org.template.Activitys.Customer.AlertCancelChangeTime;
import lorrirex.org.template.Activitys.Customer.AlertForGetRequest;
import lorrirex.org.template.Activitys.Customer.Cancel_WorkMan;
import lorrirex.org.template.Activitys.Customer.PushAsnswerRequestRepairFormWellalor;
import lorrirex.org.template.Activitys.Customer.PushChangeTimeRequest;
import lorrirex.org.template.datas.DataUser;

import backend.BackendServer;
import backend.Commands;
import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** A repair request's life: the workman's answer, the owner's answer to it, the cancels of both sides. */
@RunWith(AppRunner.class)
public class RequestLifeTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /** A confirmed user of city 111 with a device; a workman (type 1) takes requests. */
    static Store.User user(String mob, String family, int type) {
        Store.User u = newAccount(server, mob, type);
        u.family = family;
        u.cityID = "111";
        u.pushKey = "token" + mob;
        u.isActiveWork = type == 0 ? 0 : 1;
        return u;
    }

    /** The device is now the user's, signed in as FirstPageLoading leaves it. */
    static void as(Store.User u) {
        String json = server.account.userJson(u);
        temp().edit().putString("userjson", json).putString("U_S_E_R", u.key).commit();
        App.currentUser = new Gson().fromJson(json, DataUser.class);
    }

    /** What the stand-in answers the user's own device (the other side of a step, played without its screens). */
    static String command(Store.User from, String cmd, Object data) {
        String text = data instanceof String ? (String) data : new Gson().toJson(data);
        for (Commands group : server.commands) {
            String answer = group.run(cmd, text, from.key, new HashMap<>());
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    /** The owner's request for a new car of his, sent to the workmen now. */
    static Store.RequestGroup send(Store.User owner, Store.User... workmen) {
        Store.Car car = newCar(server, owner, "201", "12#ب#345#67");
        StringBuilder ids = new StringBuilder("0");
        for (Store.User w : workmen) {
            ids.append(',').append(w.userID);
        }
        assertEquals("100", command(owner, "send_request_repair", Map.of("id", ids.toString(), "id_car", car.id, "time", "", "more", "")));
        return server.store.groups.stream().filter(g -> g.owner == owner).reduce((first, last) -> last).get();
    }

    /** The workman's answer (accept_repair): the time asked ("") or another. */
    static String reply(Store.User w, Store.RequestGroup g, String time) {
        return command(w, "accept_repair", Map.of("Id_group_request", "" + g.id, "key_private", g.key, "time_repair", time));
    }

    /** A visit time tomorrow at ten, as the time picker gives it. */
    static String tomorrow() {
        return Store.persianTime(System.currentTimeMillis() + 24L * 3600 * 1000).substring(0, 8) + "1000";
    }

    /** The json_action of the group's event of the type about the workman (the push it stood for). */
    static String event(Store.RequestGroup g, int type, Store.User w) {
        return g.events.stream().filter(e -> e.type == type && e.workman == w).findFirst().get().json;
    }

    static Activity open(Class<? extends Activity> screen, String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", data);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the last push of the title to the user opens on his device. */
    static Activity pushed(Store.User to, String title) {
        as(to);
        deliver(server.store.lastPush(to, title));
        return opened(WAIT);
    }

    static boolean notified(int id) {
        return shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(id) != null;
    }

    @Test
    public void workmanTakesTheRequestAndTheOwnerReachesHimThenCancels() {
        Store.User owner = user("09127000001", "مالک", 0);
        Store.User a = user("09127000002", "تعمیرکار", 1);
        Store.User b = user("09127000003", "دیگری", 1);
        Store.RequestGroup g = send(owner, a, b);

        AlertForGetRequest alert = (AlertForGetRequest) pushed(a, "set_action_repair");
        assertTrue(notified(0));
        assertTrue(shows(alert, "کاربر مالک"));
        assertTrue(shows(alert, "۲ استادکار"));
        assertEquals(View.GONE, alert.otherTimeButton.getVisibility());
        click(root(alert), R.id.btnOK);
        answer("درخواست شما با موفقیت برای کاربر ارسال شد", "تایید");
        assertTrue(alert.isFinishing());
        assertEquals(1, g.status);
        assertEquals(a, g.taken.workman);
        assertEquals(g.id, new Gson().fromJson(server.store.lastPush(b, "cancel_push").data.get("body"), JsonObject.class).get("id_group_request").getAsInt());

        // The owner: the answer, the workman's contact, and his cancel with a reason.
        Activity answer = pushed(owner, "accept_repair");
        assertTrue(answer instanceof PushAsnswerRequestRepairFormWellalor);
        assertTrue(notified(2));
        assertTrue(shows(answer, "کاربر تعمیرکار"));
        click(root(answer), R.id.btnShowInfoCall);
        Dialog info = dialogWith(R.id.txtPhone1);
        assertEquals("09127000002", ((TextView) info.findViewById(R.id.txtPhone1)).getText().toString());
        info.dismiss();
        click(root(answer), R.id.btnCancel);
        clickText(answer, "زمان مناسب نیست");
        answer("درخواست با موفقیت لغو شد", "تایید");
        assertTrue(answer.isFinishing());
        assertEquals(5, g.status);
        assertEquals(2, g.reason);

        // The workman: his visit cancelled, and why.
        Activity cancelled = pushed(a, "cancel_visit");
        assertTrue(cancelled instanceof AlertCancelChangeTime);
        assertTrue(shows(cancelled, "درخواست نوبت توسط کاربر لغو شد"));
        assertTrue(shows(cancelled, "به دلیل: زمان مناسب نیست"));
    }

    @Test
    public void onlyWorkmanProposesAnotherTimeWhichTheOwnerAcceptsOrDeclines() {
        Store.User owner = user("09127000011", "مالک", 0);
        Store.User w = user("09127000012", "زمانی", 1);
        Store.RequestGroup g = send(owner, w);
        AlertForGetRequest alert = (AlertForGetRequest) pushed(w, "set_action_repair");
        assertTrue(shows(alert, "فقط برای شما ارسال شده"));
        click(root(alert), R.id.btnOntherTime);
        click(root(dialogWith(R.id.btn_Next)), R.id.btn_Next);
        answer("درخواست شما با موفقیت برای کاربر ارسال شد", "تایید");
        assertEquals(2, g.status);
        assertTrue(g.proposed.compareTo(g.time) > 0);

        PushChangeTimeRequest change = (PushChangeTimeRequest) pushed(owner, "change_time_repair");
        assertTrue(notified(5));
        assertTrue(shows(change, "کاربر زمانی"));
        click(root(change), R.id.btnConfirm);
        answer("درخواست شما با موفقیت ارسال شد", "تایید");
        assertTrue(change.isFinishing());
        assertEquals(4, g.status);
        assertEquals(g.proposed, g.time);

        // Declined: the owner's cancel (reason 2), which the workman is told of.
        Store.RequestGroup declined = send(owner, w);
        assertEquals("10", reply(w, declined, tomorrow()));
        change = (PushChangeTimeRequest) pushed(owner, "change_time_repair");
        click(root(change), R.id.btnCancel);
        answer("درخواست با موفقیت لغو شد", "تایید");
        assertTrue(change.isFinishing());
        assertEquals(5, declined.status);
        Activity told = pushed(w, "cancel_visit_time");
        assertTrue(notified(6));
        assertTrue(shows(told, "این کاربر درخواست وقت دیگر شما را لغو کرده است"));
        assertTrue(shows(told, "به دلیل: زمان مناسب نیست"));
    }

    @Test
    public void workmenDeclineWithAReasonTheOwnerIsToldAndTheRequestFailsWhenAllHave() {
        Store.User owner = user("09127000021", "مالک", 0);
        Store.User a = user("09127000022", "سرکار", 1);
        Store.User b = user("09127000023", "دیگری", 1);
        Store.RequestGroup g = send(owner, a, b);
        AlertForGetRequest alert = (AlertForGetRequest) pushed(a, "set_action_repair");
        click(root(alert), R.id.btn_cancel);
        clickText(alert, "خودرو تعمیر شد");
        answer("درخواست با موفقیت لغو شد", "تایید");
        assertEquals(Store.PENDING, g.status);

        Activity told = pushed(owner, "cancel_workman");
        assertTrue(told instanceof Cancel_WorkMan);
        assertTrue(notified(3));
        assertTrue(shows(told, "کاربر سرکار"));
        // Reason 4 shows as the fifth (Cancel_WorkMan's own mapping).
        assertTrue(shows(told, "دلیل لغو: دلایل دیگر"));

        assertEquals("100", command(b, "cancel_workman", Map.of("Id_group_request", "" + g.id, "key_private", g.key, "reason", "1")));
        assertEquals(9, g.status);
    }

    @Test
    public void aCancelPushClosesTheOpenAlertOfItsGroup() {
        Store.User owner = user("09127000041", "مالک", 0);
        Store.User a = user("09127000042", "اول", 1);
        Store.User b = user("09127000043", "دوم", 1);
        Store.RequestGroup g = send(owner, a, b);
        AlertForGetRequest alert = (AlertForGetRequest) pushed(b, "set_action_repair");
        assertEquals("10", reply(a, g, ""));
        deliver(server.store.lastPush(b, "cancel_push"));
        assertTrue(notified(4));
        assertTrue(alert.isFinishing());
        assertEquals("درخواست لغو شد", ShadowToast.getTextOfLatestToast());
    }

    /** The workman's accept and cancel, and the owner's answers, meet every state the other side can leave the request in. */
    @Test
    public void eachAnswerMeetsWhatTheOtherSideDidMeanwhile() {
        Store.User owner = user("09127000031", "مالک", 0);
        Store.User w = user("09127000032", "اول", 1);
        Store.User other = user("09127000033", "دوم", 1);

        Store.RequestGroup g = send(owner, w);
        reply(w, g, "");
        accepts(w, g, "درخواست توسط همین کاربر قبلا تایید شده است");
        g = send(owner, w, other);
        reply(other, g, "");
        accepts(w, g, "درخواست توسط کاربر دیگری تایید شد");
        cancels(w, g, "توسط شخص دیگری تایید شد");
        g = send(owner, w);
        command(owner, "cancel_user", Map.of("Id_group_request", "" + g.id, "key_private", "", "reason", "1"));
        accepts(w, g, "کاربر درخواست را لغو کرد");
        g = send(owner, w, other);
        command(w, "cancel_workman", Map.of("Id_group_request", "" + g.id, "key_private", g.key, "reason", "1"));
        accepts(w, g, "درخواست توسط همین کاربر قبلا لغو شده است");
        g = send(owner, w);
        reply(w, g, tomorrow());
        accepts(w, g, "درحال انتظار زمان تایید کاربر");
        cancels(w, g, "در انتظار زمان تایید کاربر");
        command(owner, "cancel_user", Map.of("Id_group_request", "" + g.id, "reason", "2"));
        accepts(w, g, "کاربر زمان درخواستی شما را نپذیرفت");
        g = send(owner, w);
        reply(w, g, tomorrow());
        command(owner, "accept_time_user", "" + g.id);
        accepts(w, g, "کاربر تغیر زمان را پذیرفته است");
        // Nobody answered within a day of the visit time: the system closed it.
        g = send(owner, w);
        g.time = "139901011000";
        accepts(w, g, "درخواست توسط سیستم لغو شد");
        assertEquals(3, g.status);

        // The owner's side: a visit the workman cancelled gives no contact, and can't be cancelled again.
        g = send(owner, w);
        reply(w, g, "");
        command(w, "cancel_workman", Map.of("Id_group_request", "" + g.id, "key_private", g.key, "reason", "3"));
        as(owner);
        Activity answer = open(PushAsnswerRequestRepairFormWellalor.class, event(g, 6, w));
        click(root(answer), R.id.btnShowInfoCall);
        answer("کاربر گرامی شما نمیتوانی به اطلاعات تماس دسترسی داشته باشید", "تایید");
        click(root(answer), R.id.btnCancel);
        clickText(answer, "منصرف شدم");
        answer("استادکار درخواست را لغو کرد", "تایید");
        // A proposed time left a day past its hour is closed too.
        g = send(owner, w);
        reply(w, g, tomorrow());
        g.proposed = "139901011000";
        Activity change = open(PushChangeTimeRequest.class, event(g, 7, w));
        click(root(change), R.id.btnConfirm);
        answer("درخواست توسط سیستم لغو شد", "تایید");
        assertTrue(change.isFinishing());
    }

    /** The workman opens the request from his history and accepts it: the reply's message shows. */
    static void accepts(Store.User w, Store.RequestGroup g, String message) {
        as(w);
        Activity alert = open(AlertForGetRequest.class, event(g, 5, w));
        click(root(alert), R.id.btnOK);
        answer(message, "تایید");
    }

    static void cancels(Store.User w, Store.RequestGroup g, String message) {
        as(w);
        Activity alert = open(AlertForGetRequest.class, event(g, 5, w));
        click(root(alert), R.id.btn_cancel);
        clickText(alert, "منصرف شدم");
        answer(message, "تایید");
    }
}
