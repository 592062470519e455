/*
 * Part of the backend stand-in (see BackendServer): chats and posts. It keeps the conversations,
 * the posts with their likes, and the reports in memory, pushes chat_push to the recipient of a
 * message, and answers with the codes the app's handlers branch on.
 */
package backend;

import app.persiancalendar.util.PersianDate;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.AccountCommands.map;
import static backend.AccountCommands.text;

public class SocialCommands implements Commands {

    /** Longest chat message and post text the app lets through. */
    public static final int MAX_MESSAGE = 2000;
    public static final int MAX_POST = 1000;

    public static class Message {
        public long id;
        public long from;
        public String text;
        public String date;
        public int isRead;
    }

    public static class Post {
        public long id;
        public long userID;
        public String photo;
        public String details;
        public String date;
        public final Set<Long> likes = ConcurrentHashMap.newKeySet();
    }

    public static class Report {
        public long postId;
        public long userID;
        public String type;
        public String txt;
    }

    final Store store;
    final Gson gson = new Gson();
    /** Chat id ("<smaller user id>_<larger user id>") -> its messages, oldest first. */
    public final Map<String, List<Message>> chats = new ConcurrentHashMap<>();
    /** Oldest first. */
    public final List<Post> posts = new CopyOnWriteArrayList<>();
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    long nextId = 1;

    public SocialCommands(Store store) {
        this.store = store;
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        Store.User user = store.byKey(key);
        switch (cmd) {
            case "get_list_chat_me":
                return user == null ? "-1" : listChats(user);
            case "get_list_chatid2":
                return user == null ? "-1" : chatPage(user, data, form);
            case "send_message":
                return user == null ? "-1" : send(user, gson.fromJson(data, JsonObject.class));
            case "get_list_post":
                return postPage(user, form, postsOf(data.isEmpty() ? null : data, null));
            case "get_list_post_me":
                return user == null ? "-1" : postPage(user, form, postsOf(null, "" + user.userID));
            case "get_list_post_user":
                return postPage(user, form, postsOf(null, data));
            case "show_post":
                return postPage(user, form, post(data));
            case "add_post_user":
                return user == null ? "-1" : savePost(user, gson.fromJson(data, JsonObject.class));
            case "delete_post":
                return deletePost(user, post(data));
            case "add_like":
            case "delete_like":
                return like(user, post(data), cmd.equals("add_like"));
            case "report_post":
                return user == null ? "-1" : report(user, gson.fromJson(data, JsonObject.class));
        }
        return null;
    }

    /** The other side of a chat named by its id or by the other user's imgPersonnel; null if none. */
    Store.User other(Store.User me, String chat) {
        String[] ids = chat.split("_");
        if (ids.length == 2 && (ids[0].equals("" + me.userID) || ids[1].equals("" + me.userID))) {
            return user(BackendServer.parseLong(ids[0].equals("" + me.userID) ? ids[1] : ids[0]));
        }
        for (Store.User u : store.users) {
            if (u != me && u.imgPersonnel.equals(chat)) {
                return u;
            }
        }
        return null;
    }

    static String chatId(Store.User a, Store.User b) {
        return Math.min(a.userID, b.userID) + "_" + Math.max(a.userID, b.userID);
    }

    static boolean active(Store.User u) {
        return u != null && u.enable == 1 && !u.disabled;
    }

    /** Every conversation of the user in one reply, the latest first. */
    String listChats(Store.User me) {
        List<Map.Entry<String, List<Message>>> mine = new ArrayList<>();
        for (Map.Entry<String, List<Message>> chat : chats.entrySet()) {
            if (other(me, chat.getKey()) != null && !chat.getValue().isEmpty()) {
                mine.add(chat);
            }
        }
        mine.sort((a, b) -> Long.compare(last(b.getValue()).id, last(a.getValue()).id));
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Message>> chat : mine) {
            Store.User other = other(me, chat.getKey());
            Message last = last(chat.getValue());
            int unread = unread(chat.getValue(), other);
            rows.add(map("chat_id", chat.getKey(), "NameF", other.name + " " + other.family, "text", last.text,
                    "DateFa", last.date, "count", unread == 0 ? null : "" + unread,
                    "img", other.type != 0 ? other.imgPersonnel : null));
        }
        return rows.isEmpty() ? "-2" : gson.toJson(rows);
    }

    /** A page of messages, newest first; the other side's messages count as read once sent here. */
    String chatPage(Store.User me, String chat, Map<String, String> form) {
        Store.User other = other(me, chat);
        if (!active(other)) {
            return "-10";
        }
        List<Message> messages = chats.getOrDefault(chatId(me, other), new ArrayList<>());
        List<Message> newestFirst = new ArrayList<>(messages);
        java.util.Collections.reverse(newestFirst);
        List<Object> rows = new ArrayList<>();
        for (Message m : page(newestFirst, form)) {
            if (m.from == other.userID) {
                m.isRead = 1;
            }
            rows.add(map("chat_id", chatId(me, other), "FromUser", "" + m.from, "text", m.text,
                    "DateFa", m.date, "isRead", m.isRead));
        }
        if (rows.isEmpty()) {
            return "-2";
        }
        // The workman banner of the conversation.
        return gson.toJson(rows) + (other.type != 0 ? "@@@@" + gson.toJson(map("imgPersonnel", other.imgPersonnel)) : "");
    }

    /** Saves the message, pushes it to the recipient and answers the chat id. */
    String send(Store.User me, JsonObject in) {
        String message = text(in, "text").trim();
        if (message.isEmpty() || message.length() > MAX_MESSAGE) {
            return "-100";
        }
        Store.User other = other(me, text(in, "chat_id"));
        if (!active(other)) {
            return "-10";
        }
        String id = chatId(me, other);
        Message m = new Message();
        m.from = me.userID;
        m.text = message;
        m.date = dateFa();
        List<Message> messages = chats.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
        synchronized (this) {
            m.id = nextId++;
            messages.add(m);
        }
        store.push(other, "chat_push", gson.toJson(map("chat_id", id, "count_unread", unread(messages, me),
                "message", message, "sender", me.name + " " + me.family)));
        return id;
    }

    static Message last(List<Message> messages) {
        return messages.get(messages.size() - 1);
    }

    static int unread(List<Message> messages, Store.User from) {
        int count = 0;
        for (Message m : messages) {
            if (m.from == from.userID && m.isRead == 0) {
                count++;
            }
        }
        return count;
    }

    Post post(String id) {
        for (Post p : posts) {
            if (("" + p.id).equals(id.trim())) {
                return p;
            }
        }
        return null;
    }

    /** The posts of the writers of a city, or of one writer (null: any), newest first. */
    Post[] postsOf(String city, String author) {
        List<Post> newestFirst = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            Store.User writer = user(p.userID);
            if ((city == null || writer != null && city.equals(writer.cityID))
                    && (author == null || author.equals("" + p.userID))) {
                newestFirst.add(p);
            }
        }
        return newestFirst.toArray(new Post[0]);
    }

    /** A page of the posts (newest first): from the one with id idfirst on, when it is given. */
    String postPage(Store.User viewer, Map<String, String> form, Post... found) {
        long anchor = AccountCommands.parseInt(form.getOrDefault("idfirst", "0"));
        List<Post> listed = new ArrayList<>();
        for (Post p : found) {
            if (p != null && (anchor <= 0 || p.id <= anchor)) {
                listed.add(p);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Post p : page(listed, form)) {
            Store.User writer = user(p.userID);
            boolean liked = viewer != null && p.likes.contains(viewer.userID);
            rows.add(map("userID", p.userID, "id_post", "" + p.id, "Main_Photo", p.photo, "Details", p.details,
                    "DateFaCreate", p.date, "C_like", "" + p.likes.size(), "userID1", "" + p.userID,
                    "NameF", writer.name + " " + writer.family, "userImage", writer.imgPersonnel,
                    "IsLikeME", liked ? "3" : "2"));
        }
        return rows.isEmpty() ? "-2" : gson.toJson(rows);
    }

    /** A new post ("-9n-") or an edit of one's own; the photo is an image uploaded before. */
    String savePost(Store.User me, JsonObject in) {
        String details = text(in, "Details");
        String photo = text(in, "Main_Photo");
        if (details.length() > MAX_POST || !store.images.containsKey(photo)) {
            return "2";
        }
        String id = text(in, "id_post");
        Post post = id.equals("-9n-") ? new Post() : post(id);
        if (post == null || post.userID != 0 && post.userID != me.userID) {
            return "2";
        }
        post.photo = photo;
        post.details = details;
        if (post.userID == 0) {
            post.userID = me.userID;
            post.date = dateFa();
            synchronized (this) {
                post.id = nextId++;
                posts.add(post);
            }
        }
        return "100";
    }

    String deletePost(Store.User me, Post post) {
        if (me == null) {
            return "-1";
        }
        if (post == null) {
            return "200";
        }
        if (post.userID != me.userID) {
            return "2";
        }
        posts.remove(post);
        return "100";
    }

    /** "1": the post is already liked (add) or not liked (delete) by the user. */
    String like(Store.User me, Post post, boolean add) {
        if (me == null) {
            return "-1";
        }
        if (post == null) {
            return "200";
        }
        return (add ? post.likes.add(me.userID) : post.likes.remove(me.userID)) ? "100" : "1";
    }

    String report(Store.User me, JsonObject in) {
        Post post = post(text(in, "id_post"));
        String type = text(in, "type");
        if (post == null || type.isEmpty()) {
            return "2";
        }
        Report report = new Report();
        report.postId = post.id;
        report.userID = me.userID;
        report.type = type;
        report.txt = text(in, "txt");
        reports.add(report);
        return "100";
    }

    Store.User user(long id) {
        for (Store.User u : store.users) {
            if (u.userID == id) {
                return u;
            }
        }
        return null;
    }

    /** The currentpage-th page of sizepage items. */
    static <T> List<T> page(List<T> items, Map<String, String> form) {
        int size = Math.max(1, AccountCommands.parseInt(form.getOrDefault("sizepage", "15")));
        int from = Math.max(0, AccountCommands.parseInt(form.getOrDefault("currentpage", "0"))) * size;
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    /** Now as the app's dates: the Persian yyyyMMddHHmm. */
    static String dateFa() {
        Calendar now = Calendar.getInstance();
        PersianDate day = new PersianDate(now);
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d%02d%02d", day.persianYear, day.persianMonth, day.persianDay,
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }
}
