/*
 * Part of the backend stand-in (see BackendServer): finding workmen (get-list-expert), a workman's
 * profile (more_list_expert) and comments (more_comment_expert), and the repair request
 * (send_request_repair), which records a Store.RequestGroup and pushes set_action_repair to each
 * workman.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.AccountCommands.map;
import static backend.AccountCommands.parseInt;
import static backend.AccountCommands.text;

public class ExpertCommands implements Commands {

    /** The most workmen one request goes to. */
    public static final int MAX_WORKMEN = 15;

    final Store store;
    final Gson gson = new Gson();

    public ExpertCommands(Store store) {
        this.store = store;
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        Store.User user = store.byKey(key);
        switch (cmd) {
            case "get-list-expert":
                return user == null ? "-1" : search(gson.fromJson(data, JsonObject.class), form);
            case "more_list_expert":
                Store.User workman = workman(data.trim());
                return user == null ? "-1" : workman == null ? "-100" : "[" + gson.toJson(expert(workman)) + "]";
            case "more_comment_expert":
                return user == null ? "-1" : comments(data.trim().isEmpty() ? user : workman(data.trim()), form);
            case "send_request_repair":
                return user == null ? "-1" : send(user, gson.fromJson(data, JsonObject.class));
        }
        return null;
    }

    /**
     * The workmen of the payload's city, area, expertise, name and radius around its position, in
     * its order (the index in the app's typeOrderBy: newest, best score, nearest, best discount),
     * one page at a time.
     */
    String search(JsonObject in, Map<String, String> form) {
        String city = text(in, "City"), local = text(in, "Local"), expert = text(in, "ExpertID"), name = text(in, "Name").trim();
        double lat = number(text(in, "latitude")), lon = number(text(in, "Longitude"));
        int radius = parseInt(text(in, "Radius"));
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : store.users) {
            if (u.type == 0 || u.enable != 1 || u.disabled
                    || !city.isEmpty() && !city.equals("0") && !city.equals(u.cityID)
                    || !local.isEmpty() && !local.equals(u.local)
                    || !expert.isEmpty() && !Arrays.asList(experts(u).split(",")).contains(expert)
                    || !(u.name + " " + u.family).contains(name)
                    || radius > 0 && (u.longitude == 0 || distance(u, lat, lon) > radius)) {
                continue;
            }
            found.add(u);
        }
        Comparator<Store.User> newest = Comparator.comparingLong(u -> -u.userID);
        switch (text(in, "orderBy")) {
            case "1":
                found.sort(Comparator.<Store.User>comparingDouble(u -> -u.score).thenComparing(newest));
                break;
            case "3":
                found.sort(Comparator.<Store.User>comparingInt(u -> -parseInt(u.discount)).thenComparing(newest));
                break;
            case "2":
                // Nearest needs the searcher's position; without one the newest come first.
                if (lon != 0) {
                    found.sort(Comparator.<Store.User>comparingDouble(u -> u.longitude == 0 ? Double.MAX_VALUE : distance(u, lat, lon)).thenComparing(newest));
                    break;
                }
            default:
                found.sort(newest);
        }
        List<Object> page = new ArrayList<>();
        for (Store.User u : page(found, form)) {
            page.add(expert(u));
        }
        return page.isEmpty() ? "-2" : gson.toJson(page);
    }

    /** The workman as the app's DataGetSearchExpert. */
    Map<String, Object> expert(Store.User u) {
        return map("id", String.valueOf(u.userID), "Name_", u.name, "Family", u.family, "City", u.cityID,
                "imgPersonnel", u.imgPersonnel, "imgLocation", "", "local", u.local, "shopName", "", "nikName", "",
                "Expert_json", experts(u), "HasTools", "", "Longitude", String.valueOf(u.longitude),
                "latitude", String.valueOf(u.latitude), "Score", u.score, "Discount", parseInt(u.discount),
                "isActiveWork", u.isActiveWork, "Bio", u.bio, "LastTimeOnline", u.lastOnline,
                "otherImg1", "", "otherImg2", "", "CountScore", String.valueOf(u.votes), "userID", String.valueOf(u.userID));
    }

    /** The workman's comments, newest first, as the app's Data_item_Comments. */
    String comments(Store.User workman, Map<String, String> form) {
        if (workman == null) {
            return "-100";
        }
        int anchor = parseInt(form.getOrDefault("idfirst", "0"));
        List<Store.Comment> all = new ArrayList<>();
        for (Store.Comment c : workman.comments) {
            if (anchor <= 0 || c.id <= anchor) {
                all.add(0, c);
            }
        }
        List<Object> page = new ArrayList<>();
        for (Store.Comment c : page(all, form)) {
            page.add(map("id", String.valueOf(c.id), "idg", String.valueOf(c.idg), "rateUser", c.rate, "text", c.text,
                    "Name_", c.from.name, "Family", c.from.family, "DateCrate", c.created));
        }
        return page.isEmpty() ? "-2" : gson.toJson(page);
    }

    /**
     * DataRequestRepair: id = the workmen's ids after a leading "0" ("0,12,7"), id_car, time = ""
     * for now or the Persian yyyyMMddHHmm of the visit, more. Each workman gets set_action_repair.
     */
    String send(Store.User owner, JsonObject in) {
        Store.Car car = null;
        for (Store.Car c : store.carsOf(owner)) {
            car = c.id.equals(text(in, "id_car")) ? c : car;
        }
        String time = text(in, "time");
        List<Store.User> workmen = new ArrayList<>();
        for (String id : text(in, "id").split(",")) {
            if (id.trim().isEmpty() || id.trim().equals("0")) {
                continue;
            }
            Store.User w = byUserId(id.trim());
            // Only workmen taking requests, and never the owner himself.
            if (w == null || w == owner || w.isActiveWork != 1) {
                return "-100";
            }
            if (!workmen.contains(w)) {
                workmen.add(w);
            }
        }
        if (car == null || workmen.isEmpty() || workmen.size() > MAX_WORKMEN || !time.isEmpty() && !time.matches("\\d{12}")) {
            return "-100";
        }
        Store.RequestGroup group = new Store.RequestGroup();
        group.id = store.newId();
        group.key = Long.toHexString(store.random.nextLong());
        group.owner = owner;
        group.car = car;
        group.created = Store.persianTime(System.currentTimeMillis());
        group.now = time.isEmpty();
        group.time = group.now ? group.created : time;
        group.more = text(in, "more");
        for (Store.User w : workmen) {
            Store.Request request = new Store.Request();
            request.id = store.newId();
            request.workman = w;
            group.requests.add(request);
        }
        store.groups.add(group);
        // The owner's timeline starts with the request he sent, which he may cancel from there
        // (key=value lines, as the app reads them).
        Store.Event sent = new Store.Event();
        sent.id = store.newId();
        sent.type = 4;
        sent.created = group.created;
        sent.json = RequestCommands.keyValues(map("idg_r", group.id, "Time", group.time));
        group.events.add(sent);
        // Each workman gets the request, which his timeline keeps as its first event.
        for (Store.Request request : group.requests) {
            Store.Event event = new Store.Event();
            event.id = store.newId();
            event.type = 5;
            event.created = group.created;
            event.workman = request.workman;
            event.json = pushBody(group, request);
            group.events.add(event);
            store.push(request.workman, "set_action_repair", event.json);
        }
        return "100";
    }

    /** What the workman's app reads from set_action_repair: the app's Data_Get_Push_request. */
    String pushBody(Store.RequestGroup group, Store.Request request) {
        Store.Car car = group.car;
        return gson.toJson(map("Family", group.owner.family, "NO", car.NO, "Name_", group.owner.name,
                "Id_group_request", String.valueOf(group.id), "more", group.more, "key_private", group.key,
                "count_send", group.requests.size(), "isOnlyMe", group.requests.size() == 1 ? 1 : 0,
                "typeCar", parseInt(car.typeCar), "is_now", group.now ? 1 : 0, "typeWeight", parseInt(car.typeWeight),
                "typeColor", parseInt(car.typeColor), "productionYear", parseInt(car.productionYear), "id", request.id,
                "id_car", parseInt(car.id), "userID_send", group.owner.userID, "userID_worker", request.workman.userID,
                "time_repair", Long.parseLong(group.time), "reason", 0));
    }

    /** The kinds of work he does: the ones given, else the kind he registered as. */
    static String experts(Store.User u) {
        return u.experts.isEmpty() ? String.valueOf(u.type) : u.experts;
    }

    Store.User workman(String imgPersonnel) {
        for (Store.User u : store.users) {
            if (u.type != 0 && u.imgPersonnel.equals(imgPersonnel)) {
                return u;
            }
        }
        return null;
    }

    Store.User byUserId(String id) {
        for (Store.User u : store.users) {
            if (u.type != 0 && String.valueOf(u.userID).equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** Page currentpage of sizepage items. */
    static <T> List<T> page(List<T> all, Map<String, String> form) {
        int size = Math.max(1, parseInt(form.getOrDefault("sizepage", "15")));
        int from = Math.max(0, parseInt(form.getOrDefault("currentpage", "0"))) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Metres between the workman's shop and a position (haversine). */
    static double distance(Store.User u, double lat, double lon) {
        double dLat = Math.toRadians(u.latitude - lat), dLon = Math.toRadians(u.longitude - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(u.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
