/*
 * Delivers pushes from the fake server to the app and checks what each one produces: the screen it
 * opens, the notification it posts, the sound it plays or the stored flag it sets. The server
 * field and the user, as, deliver, opened and notified helpers come through static imports.
 * message builds an admin dialog push whose body is a serialized MSGPhone with two buttons and a
 * chosen action. as selects the signed-in user before any push is delivered.
 */
package lorrirex.org.template.Activitys;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lorrirex.org.template.datas.MSGPhone;

import app.callbacks2.ExpiryStore;
import backend.Store;
import com.yoozcar.app.R;
import start.AppRunner;

import static lorrirex.org.template.Activitys.RequestLifeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** Pushes that the app drops, the admin's message with its actions, update_new and chat_push. */
@RunWith(AppRunner.class)
public class PushRoutingTest {

    @BeforeClass
    public static void backend() throws IOException {
        // Assigns the statically imported server field, so the helpers reach this class's fake
        // backend.
        server = server();
    }

    static Store.Push message(Store.User to, String action) {
        MSGPhone m = new MSGPhone();
        m.Title = "پیام مدیر";
        m.Msg = "متن پیام";
        // Two labels; the first is the button that runs Action_btn_ok, and the second closes the
        // message.
        m.Button = "[برو],[بستن]";
        m.Action_btn_ok = action;
        return server.store.push(to, "msg_dialog", new Gson().toJson(m));
    }

    @Test
    public void pushesPastTheirEndWithNoTitleOrUserOrForATakenRequestOpenNothing() {
        Store.User u = user("09127000301", "پیام", 0);
        Store.User w = user("09127000302", "دیر", 1);
        as(u);
        Store.Push push = message(u, "show_home");
        // An end time in the past makes the push open nothing; the same push with an end an hour
        // ahead opens the message.
        push.data.put("date_end", "139901011200");
        deliver(push);
        assertNull(opened(500));
        push.data.put("date_end", Store.persianTime(System.currentTimeMillis() + 3600 * 1000));
        deliver(push);
        assertTrue(opened(WAIT) instanceof PushMessageView);
        // A push with no title, as a plain notification message comes.
        Store.Push untitled = message(u, "show_home");
        // Without a title, the push is dropped.
        untitled.data.remove("title");
        deliver(untitled);
        assertNull(opened(500));
        // With no saved user, the same push that opened the message before now opens nothing.
        temp().edit().remove("U_S_E_R").commit();
        deliver(push);
        assertNull(opened(500));

        // A request sent to two workmen is answered first by the other one, so w's
        // set_action_repair push opens nothing.
        Store.RequestGroup g = send(u, w, user("09127000303", "زود", 1));
        reply(server.store.byMob("09127000303"), g, "");
        as(w);
        deliver(server.store.lastPush(w, "set_action_repair"));
        assertNull(opened(1000));

        deliver(server.store.push(w, "chat_push", "{\"chat_id\":\"12_34\",\"count_unread\":2,\"message\":\"سلام\",\"sender\":\"علی\"}"));
        // Notification id 1234 is chat_id with its underscore removed.
        assertTrue(notified(1234));
    }

    @Test
    public void theAlertSoundIsReleasedWhenItEnds() {
        Store.User u = user("09127000331", "صدا", 0);
        as(u);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of each MediaPlayer the app creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        deliver(message(u, "show_home"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second of main-looper time is enough for the sound to finish and be released.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void updateNewMakesTheNextStartAskForAnUpdate() {
        Store.User u = user("09127000311", "نسخه", 0);
        as(u);
        // An ExpiryStore set to expire in an hour; the update_new push makes it expire at once.
        ExpiryStore timer = new ExpiryStore(RuntimeEnvironment.getApplication(), "update_automatic_Afd18");
        timer.setExpiryHours(1);
        deliver(server.store.push(u, "update_new", ""));
        assertTrue(timer.isExpired());
    }

    @Test
    public void theAdminsMessageOpensWhatItsButtonSays() {
        Store.User u = user("09127000321", "مدیر", 0);
        as(u);
        // Each row holds the action, the simple class name it should open, the extra key and the
        // extra value; a null class means either a web address or no screen at all.
        String[][] actions = {{"show_home", "FirstPageLoading", null, null}, {"show_news", "CarNews", "IDGroup", "1"},
                {"show_article###42", "NewsContent", "id", "42"}, {"show_worker#w7", "ShowDetailsContact", "id", "w7"},
                {"show_apprentice", "IntroduceApprentice", null, null}, {"show_factor", "ChooiseReport", "type", "3000"},
                {"show_url###http://example.com/a", null, null, null}, {"show_profile", null, null, null}};
        for (String[] action : actions) {
            deliver(message(u, action[0]));
            PushMessageView view = (PushMessageView) opened(WAIT);
            // Every admin message is posted with notification id 1.
            assertTrue(notified(1));
            assertTrue(shows(view, "پیام مدیر") && shows(view, "متن پیام") && shows(view, "بستن"));
            clickText(view, "برو");
            assertTrue(view.isFinishing());
            Intent next = shadowOf(view).getNextStartedActivity();
            if (action[1] != null) {
                assertTrue(next.getComponent().getClassName().endsWith("." + action[1]));
                assertEquals(action[3], action[2] == null ? null : next.getStringExtra(action[2]));
            } else if (action[0].startsWith("show_url")) {
                // show_url starts an intent whose data is the address given after "###".
                assertEquals("http://example.com/a", next.getDataString());
            } else {
                // show_profile finishes the message without starting anything.
                assertNull(next);
            }
        }
        deliver(message(u, "show_home"));
        PushMessageView view = (PushMessageView) opened(WAIT);
        // The close button finishes the message and starts nothing.
        click(root(view), R.id.btnRed);
        assertTrue(view.isFinishing());
        assertNull(shadowOf(view).getNextStartedActivity());
    }
}
