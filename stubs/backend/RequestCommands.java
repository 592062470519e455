/*
 * Part of the backend stand-in (see BackendServer): the life of a repair request after
 * send_request_repair (ExpertCommands). The workman's answer (check-idg, accept_repair: at the time
 * asked or at another one), the owner's answer (accept_time_user, get_call_location), the cancels
 * of both sides (cancel_user, cancel_workman), the reports (event_me, all_info_event,
 * list_work_history), a group's timeline (get_event_list) and the owner's rating (add_rate). Each
 * step moves the Store.RequestGroup's status, adds the events its timeline shows and sends the
 * pushes the app routes in MyFirebaseMessagingService.
 *
 * Group statuses: 255 pending, 1 accepted, 2 time change issued, 3 no appointment
 * (the visit time passed a day ago while none was given), 4 time accepted, 5 cancelled by the
 * owner, 6 cancelled by the workman who had it, 7 factor issued, 8 rated, 9 failed (every workman
 * declined). event_me's filters: "" all, 1000 successful (1, 4, 7, 8: a workman gave the visit),
 * 2000 failed (3, 5, 6, 9), 3000 factors issued (7, 8), any other code that status alone.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.AccountCommands.map;
import static backend.AccountCommands.parseInt;
import static backend.AccountCommands.text;

public class RequestCommands implements Commands {

    public static final List<Integer> SUCCESSFUL = Arrays.asList(1, 4, 7, 8);
    public static final List<Integer> FAILED = Arrays.asList(3, 5, 6, 9);
    public static final List<Integer> FACTORED = Arrays.asList(7, 8);
    /** A group still unanswered this long after its visit time is closed (status 3). */
    public static final long CLOSE_AFTER = 24L * 3600 * 1000;

    /**
     * The event types (all_info_event's list is indexed by them) with their text and colour. The
     * owner's timeline shows 1, 2, 4, 6, 7; the workman's 5, 9, 10, 11; both 3, 8, 12.
     */
    static final String[][] EVENTS = {
            {"رویداد", "#757575"},
            {"استادکار درخواست را لغو کرد", "#D84315"},
            {"زمان پیشنهادی استادکار را پذیرفتید", "#558B2F"},
            {"هیچ نوبتی داده نشد", "#D84315"},
            {"درخواست نوبت ارسال شد", "#F9A825"},
            {"درخواست نوبت جدید", "#F9A825"},
            {"استادکار درخواست را تایید کرد", "#558B2F"},
            {"استادکار زمان دیگری پیشنهاد داد", "#00695C"},
            {"فاکتور صادر شد", "#1565C0"},
            {"نوبت شما قطعی شد", "#558B2F"},
            {"کاربر درخواست را لغو کرد", "#D84315"},
            {"کاربر زمان پیشنهادی شما را نپذیرفت", "#D84315"},
            {"نظر کاربر ثبت شد", "#1B5E20"}};
    static final List<Integer> OWNERS = Arrays.asList(1, 2, 4, 6, 7, 3, 8, 12);
    static final List<Integer> WORKMENS = Arrays.asList(5, 9, 10, 11, 3, 8, 12);

    final Store store;
    final ExpertCommands experts;
    final Gson gson = new Gson();

    public RequestCommands(Store store) {
        this.store = store;
        experts = new ExpertCommands(store);
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        Store.User user = store.byKey(key);
        if (!Arrays.asList("check-idg", "accept_repair", "accept_time_user", "get_call_location", "cancel_user",
                "cancel_workman", "event_me", "all_info_event", "get_event_list", "list_work_history", "add_rate").contains(cmd)) {
            return null;
        }
        if (user == null) {
            return "-1";
        }
        JsonObject in = data.trim().startsWith("{") ? gson.fromJson(data, JsonObject.class) : new JsonObject();
        Store.RequestGroup group = store.group(in.has("Id_group_request") ? text(in, "Id_group_request") : data.trim());
        if (group != null) {
            close(group);
        }
        switch (cmd) {
            case "all_info_event":
                List<Object> infos = new ArrayList<>();
                for (int type = 0; type < EVENTS.length; type++) {
                    infos.add(map("id", String.valueOf(type), "text", EVENTS[type][0], "color", EVENTS[type][1]));
                }
                return gson.toJson(infos);
            case "event_me":
                return eventMe(user, in, form);
            case "list_work_history":
                return workHistory(user);
            case "get_event_list":
                return group == null || group.owner != user && Store.request(group, user) == null ? "-100" : timeline(user, group, form);
            case "add_rate":
                return group == null || group.owner != user ? "-100" : rate(group, in);
        }
        Store.Request request = group == null ? null : Store.request(group, user);
        boolean mine = group != null && group.owner == user;
        String reason = text(in, "reason");
        // The owner's screens send no key (he is known by his session); the workman's send the push's.
        // A cancel sent with no reason (from a history card or dialog) counts as 5, "other reasons".
        boolean keyed = group != null && (mine && text(in, "key_private").isEmpty() || group.key.equals(text(in, "key_private")));
        switch (cmd) {
            case "check-idg":
                return request == null ? "-100" : answered(group, request) == null ? "255" : answered(group, request);
            case "accept_repair":
                return request == null || !keyed ? "-100" : accept(group, request, text(in, "time_repair"));
            case "accept_time_user":
                return mine ? acceptTime(group) : "-100";
            case "get_call_location":
                return !mine || !keyed || group.taken == null || !SUCCESSFUL.contains(group.status) ? "-100" : contact(group.taken.workman);
            case "cancel_user":
                return !mine || !keyed || !reason.matches("[1-5]?") ? "-100" : cancelByOwner(group, reason.isEmpty() ? 5 : parseInt(reason));
            default:
                return request == null || !keyed || !reason.matches("[1-5]?") ? "-100" : cancelByWorkman(group, request, reason.isEmpty() ? 5 : parseInt(reason));
        }
    }

    /**
     * What a workman's answer meets when the group is no longer open to him (accept_repair's
     * codes); null while it still waits for him.
     */
    static String answered(Store.RequestGroup g, Store.Request r) {
        if (r.state == 6) {
            return "4";
        } else if (g.status == 5) {
            // The owner turned down the time this workman proposed, or cancelled.
            return r.state == 2 ? "6" : "3";
        } else if (g.status == 3) {
            return "8";
        } else if (g.taken != null && g.taken != r) {
            return "2";
        } else if (g.taken == r) {
            return g.status == 2 ? "5" : g.status == 4 ? "7" : "1";
        }
        return null;
    }

    /** The workman takes the request at its time (time ""), or proposes another when he alone got it. */
    String accept(Store.RequestGroup g, Store.Request r, String time) {
        String answered = answered(g, r);
        if (answered != null) {
            return answered;
        }
        String now = Store.persianTime(System.currentTimeMillis());
        if (!time.isEmpty() && (g.requests.size() != 1 || !time.matches("\\d{12}") || time.compareTo(now) <= 0)) {
            return "-100";
        }
        g.taken = r;
        if (time.isEmpty()) {
            g.status = r.state = 1;
            String body = workmanJson(g, r.workman, g.time, 0);
            event(g, 6, r.workman, body);
            event(g, 9, r.workman, ownerJson(g, 0));
            store.push(g.owner, "accept_repair", body);
            // The others' open alerts close: the request is taken.
            for (Store.Request other : g.requests) {
                if (other != r && other.state == Store.PENDING) {
                    store.push(other.workman, "cancel_push", gson.toJson(map("id_group_request", g.id, "reason", 0)));
                }
            }
        } else {
            g.status = r.state = 2;
            g.proposed = time;
            String body = workmanJson(g, r.workman, time, 0);
            event(g, 7, r.workman, body);
            store.push(g.owner, "change_time_repair", body);
        }
        return "10";
    }

    /** The owner accepts the time the workman proposed; otherwise the group's state as accept_repair's codes tell it. */
    String acceptTime(Store.RequestGroup g) {
        switch (g.status) {
            case 2:
                g.status = 4;
                g.time = g.proposed;
                event(g, 2, g.taken.workman, workmanJson(g, g.taken.workman, g.time, 0));
                event(g, 9, g.taken.workman, ownerJson(g, 0));
                return "100";
            case 4:
                return "7";
            case 5:
                return "4";
            case 6:
                return "3";
            case 3:
            case 9:
                return "8";
            case Store.PENDING:
                return "-100";
            default:
                return "1";
        }
    }

    /** Cancels a group not yet done; else answers its status (the app names it). */
    String cancelByOwner(Store.RequestGroup g, int reason) {
        if (g.status != Store.PENDING && g.status != 1 && g.status != 2 && g.status != 4) {
            return String.valueOf(g.status);
        }
        int was = g.status;
        g.status = 5;
        g.reason = reason;
        for (Store.Request r : g.requests) {
            if (r == g.taken) {
                // The workman who had it: his proposed time turned down, or his visit cancelled.
                event(g, was == 2 ? 11 : 10, r.workman, ownerJson(g, reason));
                store.push(r.workman, was == 2 ? "cancel_visit_time" : "cancel_visit", pushBody(g, r, reason));
            } else if (g.taken == null && r.state == Store.PENDING) {
                event(g, 10, r.workman, ownerJson(g, reason));
                store.push(r.workman, "cancel_push", gson.toJson(map("id_group_request", g.id, "reason", reason)));
            }
        }
        return "100";
    }

    /**
     * The workman declines a pending request (the group fails when all have) or cancels the visit
     * he gave; not while the owner answers his proposed time, nor once the factor is issued.
     */
    String cancelByWorkman(Store.RequestGroup g, Store.Request r, int reason) {
        String answered = answered(g, r);
        boolean visit = g.taken == r && (g.status == 1 || g.status == 4);
        if (answered != null && !visit) {
            return answered.equals("1") ? "-100" : answered;
        }
        r.state = 6;
        boolean all = true;
        for (Store.Request other : g.requests) {
            all &= other.state == 6;
        }
        if (visit || all) {
            g.status = visit ? 6 : 9;
            g.reason = reason;
        }
        String body = workmanJson(g, r.workman, g.time, reason);
        event(g, 1, r.workman, body);
        store.push(g.owner, "cancel_workman", body);
        return "100";
    }

    /** The workman's contact as get_call_location's key=value lines (the app's DATA$INFO$CALL). */
    String contact(Store.User w) {
        Map<String, Object> info = map("id", w.userID, "Name_", w.name, "Family", w.family, "City", parseInt(w.cityID),
                "Score", w.score, "Discount", parseInt(w.discount), "imgPersonnel", w.imgPersonnel, "imgLocation", "",
                "local", parseInt(w.local), "shopName", "", "nikName", "", "Expert_json", ExpertCommands.experts(w),
                "latitude", w.latitude, "Longitude", w.longitude, "typeShop", 0, "userID_worker", w.userID,
                "Mob", w.mob, "Address", "");
        return keyValues(info);
    }

    /** The owner scores a group whose factor is issued, once: five scores 0 to 5 and a comment. */
    String rate(Store.RequestGroup g, JsonObject in) {
        String[] scores = text(in, "rate").split(",");
        String details = text(in, "details").trim();
        if (g.status != 7 || scores.length != 5 || details.length() > 3000) {
            return "-100";
        }
        int[] rates = new int[5];
        for (int i = 0; i < 5; i++) {
            if (!scores[i].trim().matches("[0-5]")) {
                return "-100";
            }
            rates[i] = parseInt(scores[i]);
        }
        g.rates = rates;
        g.rateText = details;
        g.status = 8;
        // The workman's score is the average of the owners' overall scores (the first).
        Store.User w = g.taken.workman;
        w.score = (w.score * w.votes + rates[0]) / (w.votes + 1);
        w.votes++;
        Store.Comment c = new Store.Comment();
        c.id = store.newId();
        c.idg = g.id;
        c.rate = rates[0];
        c.text = details;
        c.from = g.owner;
        c.created = Store.persianTime(System.currentTimeMillis());
        w.comments.add(c);
        event(g, 12, w, gson.toJson(map("n", g.owner.name, "f", g.owner.family)));
        return "100";
    }

    /** The user's groups (as owner or as their workman; isMe "1": as workman) of the status and visit day, newest first. */
    String eventMe(Store.User user, JsonObject in, Map<String, String> form) {
        String status = text(in, "status"), day = text(in, "day");
        int anchor = parseInt(form.getOrDefault("idfirst", "0"));
        List<Store.RequestGroup> found = new ArrayList<>();
        for (Store.RequestGroup g : store.groups) {
            if (!(workman(g, user) || !"1".equals(text(in, "isMe")) && g.owner == user)) {
                continue;
            }
            close(g);
            if (!day.isEmpty() && !g.time.startsWith(day) || anchor > 0 && g.id > anchor) {
                continue;
            }
            boolean shown;
            switch (status) {
                case "":
                    shown = true;
                    break;
                case "1000":
                    shown = SUCCESSFUL.contains(g.status);
                    break;
                case "2000":
                    shown = FAILED.contains(g.status);
                    break;
                case "3000":
                    shown = FACTORED.contains(g.status);
                    break;
                default:
                    shown = status.equals(String.valueOf(g.status));
            }
            if (shown) {
                found.add(0, g);
            }
        }
        List<Object> page = new ArrayList<>();
        for (Store.RequestGroup g : ExpertCommands.page(found, form)) {
            Store.Car car = g.car;
            page.add(map("status", g.status, "idg", g.id, "cTime", g.created, "dateTime", g.time,
                    "idWrkm", g.taken == null ? 0 : g.taken.workman.userID, "is_rate", g.rates == null ? 0 : 1,
                    "tCar", parseInt(car.typeCar), "tColor", parseInt(car.typeColor), "pYear", parseInt(car.productionYear), "NO", car.NO));
        }
        return page.isEmpty() ? "-2" : gson.toJson(page);
    }

    /** The workman's visits (successful groups he has) on each of the seven days from today that has any. */
    String workHistory(Store.User user) {
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String day = Store.persianTime(System.currentTimeMillis() + i * 24L * 3600 * 1000).substring(0, 8);
            int jobs = 0;
            for (Store.RequestGroup g : store.groups) {
                jobs += g.taken != null && g.taken.workman == user && SUCCESSFUL.contains(g.status) && g.time.startsWith(day) ? 1 : 0;
            }
            if (jobs > 0) {
                days.add(map("date", day, "jobCount", jobs));
            }
        }
        return days.isEmpty() ? "-2" : gson.toJson(days);
    }

    /** The group's events that the user's side sees (a workman only those about him), oldest first. */
    String timeline(Store.User user, Store.RequestGroup g, Map<String, String> form) {
        List<Object> shown = new ArrayList<>();
        for (Store.Event e : g.events) {
            if (g.owner == user ? OWNERS.contains(e.type) : WORKMENS.contains(e.type) && (e.workman == null || e.workman == user)) {
                shown.add(map("id", e.id, "type", e.type, "part", "", "DateCrate", e.created, "json_action", e.json));
            }
        }
        List<Object> page = ExpertCommands.page(shown, form);
        return page.isEmpty() ? "-2" : gson.toJson(page);
    }

    /** A pending or proposed visit whose time passed a day ago is closed: no appointment was given. */
    void close(Store.RequestGroup g) {
        String limit = Store.persianTime(System.currentTimeMillis() - CLOSE_AFTER);
        if ((g.status == Store.PENDING || g.status == 2) && (g.status == 2 ? g.proposed : g.time).compareTo(limit) < 0) {
            g.status = 3;
            event(g, 3, null, gson.toJson(map("idg_r", g.id)));
        }
    }

    void event(Store.RequestGroup g, int type, Store.User workman, String json) {
        Store.Event e = new Store.Event();
        e.id = store.newId();
        e.type = type;
        e.created = Store.persianTime(System.currentTimeMillis());
        e.workman = workman;
        e.json = json;
        g.events.add(e);
    }

    /** The workman as the owner's screens read him (the app's Data_Event_sub: accept_repair, change_time_repair, cancel_workman). */
    String workmanJson(Store.RequestGroup g, Store.User w, String time, int reason) {
        return gson.toJson(map("wr_id", w.userID, "wr_name", w.name, "wr_fml", w.family, "wr_img", w.imgPersonnel,
                "wr_img_l", "", "wr_city", parseInt(w.cityID), "Time", time, "idg_r", String.valueOf(g.id), "keyp", g.key, "reason", reason));
    }

    /** The owner and his car as the workman's event cards and dialogs read them (Data_For_WELLALOR, Data_Event_sub). */
    String ownerJson(Store.RequestGroup g, int reason) {
        Store.Car car = g.car;
        return gson.toJson(map("n", g.owner.name, "f", g.owner.family, "car_typ", parseInt(car.typeCar),
                "car_typ_clr", parseInt(car.typeColor), "typeColor", parseInt(car.typeColor), "car_year", parseInt(car.productionYear),
                "car_no", car.NO, "Time", g.time, "idg_r", String.valueOf(g.id), "keyp", g.key, "reason", reason));
    }

    /** The request as the workman got it, with the cancel's reason (cancel_visit, cancel_visit_time). */
    String pushBody(Store.RequestGroup g, Store.Request r, int reason) {
        JsonObject body = gson.fromJson(experts.pushBody(g, r), JsonObject.class);
        body.addProperty("reason", reason);
        return body.toString();
    }

    /** The app's key=value reply: [{"k1=v1\r\nk2=v2"}]. */
    static String keyValues(Map<String, Object> pairs) {
        StringBuilder out = new StringBuilder();
        pairs.forEach((k, v) -> out.append(out.length() == 0 ? "" : "\r\n").append(k).append('=').append(v));
        return "[{\"" + out + "\"}]";
    }


    /** The group's workman so far: the one who took it, or while none has, any it was sent to. */
    static boolean workman(Store.RequestGroup g, Store.User user) {
        return g.taken != null ? g.taken.workman == user : Store.request(g, user) != null;
    }
}
