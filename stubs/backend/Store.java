/*
 * Part of the backend stand-in (see BackendServer): the server's data, kept in memory. The
 * reference tables that list-all hands out are read from the same SQL script the app's local
 * database is built from, so both sides agree on ids.
 */
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.persiancalendar.util.PersianDate;

public class Store {

    /** One account: a car owner (type 0) or a workman (type = expertise index + 1). */
    public static class User {
        public long userID;
        public String key;
        public String mob;
        public String pass;
        public String name = "";
        public String family = "";
        public String cityID = "";
        public String natCod = "";
        public String ref = "";
        public String pushKey = "";
        public int datingWay;
        public int type;
        public String imgPersonnel;
        /** 0 until the SMS code is confirmed. */
        public int enable;
        public boolean disabled;
        public double balance;
        public int isActiveWork;
        public String discount = "0";
        public String bio = "";
        public int bankID;
        public String shaba = "";
        /** The SMS code waiting for confirmation, and the wrong tries at it. */
        public String code;
        public int codeTries;
        public int wrongLogins;
        public long lockedUntil;

        // A workman's profile as the search and his profile page show it.
        /** The tbl_Expert ids he works in ("1,5"); "" = the kind he registered as (type). */
        public String experts = "";
        /** His area (a locations id under cityID); "" = none given. */
        public String local = "";
        /** His shop's position; 0, 0 = unknown. */
        public double latitude, longitude;
        /** The owners' average score of his work (0 to 5) and how many scored it. */
        public double score;
        public int votes;
        /** What owners wrote about his work, oldest first. */
        public final List<Comment> comments = new CopyOnWriteArrayList<>();
        /** When he was last online (the panel's heartbeat, up2date_online), Persian yyyyMMddHHmm; "0" = never. */
        public String lastOnline = "0";
    }

    /** An owner's car (set-car-me), in the fields of the app's IntroduceCar. */
    public static class Car {
        public String id, typeCar, typeWeight, typeColor, productionYear, NO, Value;
        public transient User owner;
    }

    /** An owner's comment and score on a workman's work (more_comment_expert's Data_item_Comments). */
    public static class Comment {
        public int id;
        /** The request group the work was done for. */
        public int idg;
        public float rate;
        public String text = "";
        public User from;
        /** Persian yyyyMMddHHmm. */
        public String created;
    }

    /** The status of a request group, and of its request to each workman, until it is answered. */
    public static final int PENDING = 255;

    /**
     * A repair request (send_request_repair): one owner's car sent to one or more workmen at once,
     * which later commands follow (the workman's answer, times, cancels, factor, rating).
     */
    public static class RequestGroup {
        /** Id_group_request. */
        public int id;
        /** key_private: the answers to this group carry it. */
        public String key;
        public User owner;
        public Car car;
        /** is_now: "as soon as you can" rather than a time the owner chose. */
        public boolean now;
        /** time_repair: the visit time asked for, Persian yyyyMMddHHmm (the sending time when now). */
        public String time;
        /** The owner's details. */
        public String more = "";
        /** Persian yyyyMMddHHmm. */
        public String created;
        /**
         * 255 pending, 1 accepted, 2 time change issued, 3 no appointment, 4 time accepted,
         * 5 cancelled by the user, 6 cancelled by the workman, 7 factor issued, 8 rated, 9 failed.
         */
        public int status = PENDING;
        /** One a workman, in the order the owner picked them. */
        public final List<Request> requests = new CopyOnWriteArrayList<>();
        /** The group's timeline (get_event_list), oldest first. */
        public final List<Event> events = new CopyOnWriteArrayList<>();

        // The answers (RequestCommands).
        /** The request whose workman took the group (accepted it or proposed another time); null while none has. */
        public Request taken;
        /** The visit time that workman proposed (status 2), Persian yyyyMMddHHmm. */
        public String proposed = "";
        /** Why it was cancelled: 1-based in the app's cancelArray. */
        public int reason;
        /** The owner's scores (overall, quality, price, service, speed), each 0 to 5; null until he rates. */
        public int[] rates;
        /** The owner's comment with his scores. */
        public String rateText = "";
    }

    /**
     * The group as sent to one workman, with his own state (the group's status codes): 255 until
     * he answers, 1 he took it, 2 he proposed another time, 6 he declined or cancelled.
     */
    public static class Request {
        public int id;
        public User workman;
        public int state = PENDING;
    }

    /**
     * One step of a group's timeline, as the app's Data_Event: its type code (5: the request as
     * the workman got it), when, the workman it concerns and its json_action.
     */
    public static class Event {
        public int id;
        public int type;
        public String created;
        public User workman;
        public String json;
    }

    /** A push the server sent: the device's token and the message's data (title, body, ...). */
    public static class Push {
        public final String token;
        public final Map<String, String> data;

        Push(String token, Map<String, String> data) {
            this.token = token;
            this.data = data;
        }
    }

    public final List<User> users = new CopyOnWriteArrayList<>();
    /** Every push the server "sends", oldest first; a test hands one to the app (AppDriver.deliver). */
    public final List<Push> pushes = new CopyOnWriteArrayList<>();
    /** The notice shown at the top of the main screen ("" shows none). */
    public String banner = "";
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Every SMS the server "sends", newest last: mobile -> text. Tests read codes from here. */
    public final List<String[]> smsLog = new CopyOnWriteArrayList<>();
    /** Reference tables from the SQL script: table -> rows of column values. */
    public final Map<String, List<List<String>>> tables = new LinkedHashMap<>();
    public final List<Car> cars = new CopyOnWriteArrayList<>();
    public final List<RequestGroup> groups = new CopyOnWriteArrayList<>();
    final SecureRandom random = new SecureRandom();
    long nextUserId = 1000;
    int nextId = 100;

    public Store() {
        loadScript(System.getProperty("yoozcar.sql", "src/main/sql/yoozcar_tools.sql"));
    }

    public synchronized User newUser(String mob) {
        User user = new User();
        user.userID = ++nextUserId;
        user.mob = mob;
        user.key = java.util.UUID.randomUUID().toString().replace("-", "");
        user.imgPersonnel = java.util.UUID.randomUUID().toString();
        users.add(user);
        return user;
    }

    /** A new id for a car, group, request, event or comment. */
    public synchronized int newId() {
        return ++nextId;
    }

    /** The request group with the id (Id_group_request), or null. */
    public RequestGroup group(String id) {
        for (RequestGroup g : groups) {
            if (String.valueOf(g.id).equals(id.trim())) {
                return g;
            }
        }
        return null;
    }

    /** The group's request to the workman, or null if it was not sent to him. */
    public static Request request(RequestGroup g, User workman) {
        for (Request r : g.requests) {
            if (r.workman == workman) {
                return r;
            }
        }
        return null;
    }

    public List<Car> carsOf(User owner) {
        List<Car> out = new ArrayList<>();
        for (Car car : cars) {
            if (car.owner == owner) {
                out.add(car);
            }
        }
        return out;
    }

    /** A time as the app shows and sends it: Persian yyyyMMddHHmm, in local time. */
    public static String persianTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        PersianDate d = new PersianDate(c);
        return String.format(Locale.US, "%04d%02d%02d%02d%02d", d.persianYear, d.persianMonth, d.persianDay,
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    public User byMob(String mob) {
        for (User user : users) {
            if (user.mob.equals(mob)) {
                return user;
            }
        }
        return null;
    }

    public User byKey(String key) {
        for (User user : users) {
            if (user.key.equals(key)) {
                return user;
            }
        }
        return null;
    }

    /** Makes a new code for the user and "sends" it; the code is printed and kept in smsLog. */
    public String sendCode(User user) {
        user.code = String.valueOf(10000 + random.nextInt(90000));
        user.codeTries = 0;
        sms(user.mob, user.code);
        return user.code;
    }

    public void sms(String mob, String text) {
        smsLog.add(new String[]{mob, text});
        log("SMS to " + mob + ": " + text);
    }

    /** The text of the last SMS sent to a mobile, or null. */
    public String lastSms(String mob) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            if (smsLog.get(i)[0].equals(mob)) {
                return smsLog.get(i)[1];
            }
        }
        return null;
    }

    /** "Sends" a push with the title and body to the user's device (its push token). */
    public Push push(User to, String title, String body) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("title", title);
        data.put("body", body);
        Push push = new Push(to.pushKey, data);
        pushes.add(push);
        log("push to " + to.mob + ": " + title + " " + body);
        return push;
    }

    /** The last push with the title sent to the user's device, or null. */
    public Push lastPush(User to, String title) {
        for (int i = pushes.size() - 1; i >= 0; i--) {
            Push push = pushes.get(i);
            if (push.token.equals(to.pushKey) && push.data.get("title").equals(title)) {
                return push;
            }
        }
        return null;
    }

    public void log(String line) {
        System.out.println("[backend] " + line);
    }

    public List<List<String>> rows(String table) {
        return tables.getOrDefault(table, new ArrayList<>());
    }

    void loadScript(String path) {
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            log("no reference data: " + e);
            return;
        }
        for (String line : lines) {
            line = line.trim();
            if (!line.startsWith("INSERT INTO ") || !line.contains(" VALUES (")) {
                continue;
            }
            String table = line.substring(12, line.indexOf(' ', 12));
            String values = line.substring(line.indexOf(" VALUES (") + 9, line.lastIndexOf(')'));
            tables.computeIfAbsent(table, t -> new ArrayList<>()).add(splitValues(values));
        }
    }

    /** Splits "1, 'a, b', NULL" into its values; quotes are dropped and '' is one quote. */
    static List<String> splitValues(String values) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < values.length(); i++) {
            char c = values.charAt(i);
            if (quoted) {
                if (c == '\'' && i + 1 < values.length() && values.charAt(i + 1) == '\'') {
                    cur.append('\'');
                    i++;
                } else if (c == '\'') {
                    quoted = false;
                } else {
                    cur.append(c);
                }
            } else if (c == '\'') {
                quoted = true;
            } else if (c == ',') {
                out.add(cur.toString().trim());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        out.add(cur.toString().trim());
        return out;
    }

    // The main screen (AccountCommands.userInfo, BackendServer's files).
    /** The home's slider items and special cards, in order. */
    public final List<Slide> slides = new CopyOnWriteArrayList<>();
    /** The site's plain files by path ("app.apk", slide images, "uploads/..." of the articles), served as they are. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The paths of the files served, oldest first. */
    public final List<String> served = new CopyOnWriteArrayList<>();

    /** An item of the owners' home (the app's SliderData): isSlider "1" in the top slider, else a card. */
    public static class Slide {
        public final String isSlider;
        /** A path under the server (a key of files). */
        public final String image;
        /** The screen it opens: "<activity class>@#@<id>". */
        public final String url;

        public Slide(boolean top, String image, String url) {
            this.isSlider = top ? "1" : "0";
            this.image = image;
            this.url = url;
        }
    }
}
