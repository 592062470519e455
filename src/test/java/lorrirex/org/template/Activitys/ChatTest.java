/*
 * Drives the chat screens under Robolectric against an in-process backend that is started once for
 * the class. A user is saved as signed in, and other users' messages are posted through the
 * backend's social commands. The app's list and conversation screens are then opened and their
 * bound rows read. Pushes the backend recorded for a user are handed to the app with deliver,
 * which is how the live updates and notifications are exercised. The server and its store are
 * shared by every test, so each test uses its own mobile numbers to keep its users and chats
 * apart.
 */
package lorrirex.org.template.Activitys;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import com.yoozcar.app.R;
import lorrirex.org.template.Activitys.Chat.Chat;
import lorrirex.org.template.Activitys.Chat.ListMyChats;
import start.AppRunner;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** My chats and one conversation: pages, the workman banner, sending, and the chat pushes. */
@RunWith(AppRunner.class)
public class ChatTest {

    /**
     * One backend for the whole class; users, chats and pushes from earlier tests stay in it.
     */
    static BackendServer server;

    @BeforeClass
    public static void backend() throws IOException {
        // Run in @BeforeClass, so the server is created once before any test and never reset
        // between tests.
        server = server();
    }

    static mainActive signedIn() {
        // setup() takes the loading screen through create, start and resume, and next waits up to
        // WAIT for the screen it moves on to. This only reaches the main screen if a user was
        // saved as signed in beforehand.
        return (mainActive) next(Robolectric.buildActivity(FirstPageLoading.class).setup().get(), WAIT);
    }

    /** A message sent by another user's device. */
    static String send(Store.User from, String chat, String text) {
        // The JSON body is built by plain concatenation, so chat and text must not hold quotes or
        // backslashes. The sender is picked by his key. Chat is the recipient's imgPersonnel to
        // start a conversation, or an existing chat id as in the live-reply step. Callers ignore
        // the reply.
        return server.social.run("send_message", "{\"chat_id\":\"" + chat + "\",\"text\":\"" + text + "\"}", from.key, new HashMap<>());
    }

    static Store.User workman(String mob) {
        // Account type 1 is the workman kind here. The name and family are set after creation, and
        // the list row and conversation title show them joined by one space.
        Store.User user = newAccount(server, mob, 1);
        user.name = "رضا";
        user.family = "کریمی";
        return user;
    }

    /** The conversation as ShowDetailsContact opens it: by the workman's imgPersonnel. */
    static Chat openChat(Store.User with) {
        // Passes imgPersonnel as id and the name and family joined by a space as name. Building
        // with setup() starts the conversation's first load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chat.class)
                .putExtra("id", with.imgPersonnel).putExtra("name", with.name + " " + with.family);
        return Robolectric.buildActivity(Chat.class, intent).setup().get();
    }

    static String shown(RecyclerView list, int row, int id) {
        // With no window, the RecyclerView is never laid out and binds no rows. Measuring and
        // laying it out at 480x800 binds the rows that fit. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Only rows inside that 800-pixel area get a holder; a row further down would have none.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void myChatsShowTheLastMessageAndOpenTheChatOrTheProfile() {
        Store.User me = saveSignedInUser(server, "09129000001", 0);
        Store.User workman = workman("09129000002");
        // Two messages before sign-in. The row should show the later one and an unread count of
        // two.
        send(workman, me.imgPersonnel, "سلام");
        send(workman, me.imgPersonnel, "فردا ساعت 5 بیایید");
        mainActive main = signedIn();
        click(root(main), R.id.btnShowMyChats);
        ListMyChats chats = (ListMyChats) next(main, WAIT);
        // waitFor polls until the list holds exactly the one conversation, or gives up after WAIT.
        assertTrue(waitFor(() -> chats.adapter.getItemCount() == 1, WAIT));
        RecyclerView list = chats.chatsRequest.recyclerView;
        assertEquals("رضا کریمی", shown(list, 0, R.id.txtName));
        assertEquals("فردا ساعت 5 بیایید", shown(list, 0, R.id.txtMessage));
        // The unread count is shown in Persian digits.
        assertEquals("۲", shown(list, 0, R.id.txtCount));
        // A message that comes while the list is open shows in its row.
        send(workman, me.imgPersonnel, "منتظرم");
        // lastPush fetches the chat_push the backend recorded for me, and deliver hands it to the
        // app as if it arrived on the device.
        deliver(server.store.lastPush(me, "chat_push"));
        assertEquals("منتظرم", shown(list, 0, R.id.txtMessage));
        // The same row now reads three unread: the two earlier messages plus this one.
        assertEquals("۳", shown(list, 0, R.id.txtCount));

        // The avatar of a workman opens his profile, the row the conversation.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // The avatar starts the profile screen, not the chat, and its id extra is the workman's
        // imgPersonnel.
        Intent profile = shadowOf(chats).getNextStartedActivity();
        assertEquals(ShowDetailsContact.class.getName(), profile.getComponent().getClassName());
        assertEquals(workman.imgPersonnel, profile.getStringExtra("id"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A click on the rest of the row opens the conversation.
        Chat chat = (Chat) next(chats, WAIT);
        // chatList is kept newest first, so index 0 is the last message sent.
        assertTrue(waitFor(() -> chat.chatList.size() == 3, WAIT));
        assertEquals("منتظرم", chat.chatList.get(0).text);
        // Read now: no unread count.
        assertTrue(waitFor(() -> !server.social.run("get_list_chat_me", "", me.key, new HashMap<>()).contains("\"count\""), WAIT));
        // Back on the list, it reloads in place of the old one.
        getInstrumentation().callActivityOnPause(chats);
        getInstrumentation().callActivityOnResume(chats);
        settle(300);
        assertEquals(1, chats.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void conversationPagesSendsAndUpdatesLive() {
        Store.User me = saveSignedInUser(server, "09129000003", 0);
        Store.User workman = workman("09129000004");
        // Twenty messages numbered 1 to 20, which is one page of 15 and a second page of 5.
        for (int i = 1; i <= 20; i++) {
            send(workman, me.imgPersonnel, "پیام " + i);
        }
        signedIn();
        Chat chat = openChat(workman);
        // The first page holds 15, newest first, so message 20 heads it.
        assertTrue(waitFor(() -> chat.chatList.size() == 15, WAIT));
        assertEquals("پیام 20", chat.chatList.get(0).text);
        // The banner shows because the other party is a workman (type 1). In the notification
        // test, a type 0 sender leaves it GONE.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layoutShowWellalor).getVisibility());
        // Scrolling up to the oldest message loads the next page.
        chat.recyclerView.measure(0, 0);
        chat.recyclerView.layout(0, 0, 480, 800);
        chat.recyclerView.scrollBy(0, -100000);
        assertTrue(waitFor(() -> chat.chatList.size() == 20, WAIT));

        // The id is built the same way the backend keys its chats, so chats.get(id) below reads
        // this conversation.
        String id = chatId(me, workman);
        // Text of spaces only is not sent.
        type(root(chat), R.id.etComment, "   ");
        click(root(chat), R.id.btnSendComment);
        StringBuilder longText = new StringBuilder();
        // 2001 characters. Neither this text nor the blank one reaches the backend, so it still
        // holds the 20 seeded messages.
        for (int i = 0; i < 2001; i++) {
            longText.append('a');
        }
        type(root(chat), R.id.etComment, longText.toString());
        click(root(chat), R.id.btnSendComment);
        assertEquals(20, server.social.chats.get(id).size());

        // The surrounding spaces are trimmed before sending. After the send, the conversation
        // reloads its first page, so the size drops from 20 back to 15 with the new text on top.
        type(root(chat), R.id.etComment, "  سلام، کی بیام؟ ");
        click(root(chat), R.id.btnSendComment);
        assertTrue(waitFor(() -> chat.chatList.size() == 15 && chat.chatList.get(0).text.equals("سلام، کی بیام؟"), WAIT));
        // The input box is cleared after a successful send.
        assertEquals("", chat.etComment.getText().toString());
        // The workman's device is told, and his list shows the message.
        Store.Push push = server.store.lastPush(workman, "chat_push");
        // The push body is passed as the assertion message, so a failure prints what the workman's
        // device received.
        assertTrue(push.data.get("body"), push.data.get("body").contains("\"chat_id\":\"" + id + "\""));
        assertTrue(server.social.run("get_list_chat_me", "", workman.key, new HashMap<>()).contains("سلام، کی بیام؟"));

        // His answer comes to the open conversation, with no notification.
        send(workman, id, "ساعت ده");
        deliver(server.store.lastPush(me, "chat_push"));
        assertTrue(waitFor(() -> chat.chatList.get(0).text.equals("ساعت ده"), WAIT));
        // The conversation is open, so the push only updates it. notifications() lists every
        // notification the shadow NotificationManager recorded, and there are none.
        assertEquals(0, notifications().size());
    }

    static String chatId(Store.User a, Store.User b) {
        // The smaller id comes first, so both sides get the same id: users 7 and 3 give "3_7".
        return Math.min(a.userID, b.userID) + "_" + Math.max(a.userID, b.userID);
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow keeps every notification posted in this test, and Robolectric
        // resets it between tests.
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aMessageElsewhereIsNotifiedAndOpensTheChat() throws Exception {
        Store.User me = saveSignedInUser(server, "09129000005", 0);
        // A type 0 account, which is not a workman.
        Store.User friend = newAccount(server, "09129000006", 0);
        mainActive main = signedIn();
        send(friend, me.imgPersonnel, "سلام دوست من");
        // The main screen is in front rather than this chat, so the push becomes a notification.
        deliver(server.store.lastPush(me, "chat_push"));
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("پیام جدید از کاربر آزمایشی", shadowOf(notification).getContentTitle().toString());
        // The notification's PendingIntent keeps the intent it would start. The test builds that
        // activity by class name.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        Activity screen = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
        // If the intent targets another screen first, follow goes on to the Chat that screen
        // opens.
        Chat chat = (Chat) (screen instanceof Chat ? screen : follow(screen));
        assertTrue(waitFor(() -> chat.chatList.size() == 1, WAIT));
        assertEquals("سلام دوست من", chat.chatList.get(0).text);
        // No workman: no banner.
        assertEquals(View.GONE, chat.findViewById(R.id.layoutShowWellalor).getVisibility());
        assertNotNull(main);
    }

    @Test
    public void aContactWithNoFirstNameIsListed() {
        Store.User me = saveSignedInUser(server, "09129000009", 0);
        Store.User other = newAccount(server, "09129000010", 1);
        // An empty first name. The row then starts with the joining space before the family name,
        // as the expected text shows.
        other.name = "";
        send(other, me.imgPersonnel, "سلام");
        mainActive main = signedIn();
        click(root(main), R.id.btnShowMyChats);
        ListMyChats chats = (ListMyChats) next(main, WAIT);
        assertTrue(waitFor(() -> chats.adapter.getItemCount() == 1, WAIT));
        assertEquals(" آزمایشی", shown(chats.chatsRequest.recyclerView, 0, R.id.txtName));
    }

    @Test
    public void emptyListsAndAUserNotActive() {
        Store.User me = saveSignedInUser(server, "09129000007", 0);
        // A workman with no messages to or from anyone.
        Store.User idle = workman("09129000008");
        mainActive main = signedIn();
        // Nobody to talk with yet, nothing said yet.
        click(root(main), R.id.btnShowMyChats);
        ListMyChats chats = (ListMyChats) next(main, WAIT);
        // shows polls the view tree for the text, here the empty contacts message.
        assertTrue(waitFor(() -> shows(root(chats), "هیچ مخاطبی یافت نشد"), WAIT));
        Chat empty = openChat(idle);
        // The conversation with no messages shows its own empty message.
        assertTrue(waitFor(() -> shows(root(empty), "هیچ چتی وجود ندارد"), WAIT));

        // enable 0 marks the account inactive. The chat screen then shows a notice, and a send
        // only raises the same text as a toast.
        idle.enable = 0;
        Chat chat = openChat(idle);
        assertTrue(waitFor(() -> shows(root(chat), "این کاربر در نمونه‌اپ فعال نیست"), WAIT));
        type(root(chat), R.id.etComment, "سلام");
        click(root(chat), R.id.btnSendComment);
        assertTrue(waitFor(() -> "این کاربر در نمونه‌اپ فعال نیست".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // null, not an empty list, so no chat was ever created for the pair.
        assertNull(server.social.chats.get(chatId(me, idle)));
    }
}
