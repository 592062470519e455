/*
 * Part of the backend stand-in (see BackendServer): the account commands (start, login with the
 * SMS code, forgotten password, registration, password, IBAN, balance) and the reference data of
 * list-all, answering with the codes the app's handlers branch on.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountCommands implements Commands {

    /** Wrong passwords, or wrong SMS codes, before the account is locked for a day. */
    public static final int MAX_TRIES = 5;
    static final long DAY = 24L * 3600 * 1000;
    /** How many of the newest workmen the owners' home shows. */
    public static final int RECENT_WORKMEN = 10;

    final Store store;
    final Gson gson = new Gson();

    public AccountCommands(Store store) {
        this.store = store;
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        switch (cmd) {
            case "loginuser":
                return login(gson.fromJson(data, JsonObject.class));
            case "active":
                return activate(gson.fromJson(data, JsonObject.class));
            case "forget-pass":
                return forgetPassword(data);
            case "register":
                return register(gson.fromJson(data, JsonObject.class));
            case "info_user":
                return userInfo(key);
            case "list-all":
                return listAll();
        }
        Store.User user = store.byKey(key);
        switch (cmd) {
            case "change_pass":
                return changePassword(user, gson.fromJson(data, JsonObject.class));
            case "info_shaba":
                // ShabaStatus 0: waiting for the bank's check, which nobody makes here.
                return user == null ? "-1" : user.shaba.isEmpty() ? "-2"
                        : "[" + gson.toJson(map("BankID", user.bankID, "ShabaStatus", 0, "Shaba", user.shaba)) + "]";
            case "change_shaba":
                return changeShaba(user, gson.fromJson(data, JsonObject.class));
            case "get_balance":
                return user == null ? "-1" : String.valueOf(user.balance);
        }
        // A command another group serves.
        return null;
    }

    String login(JsonObject in) {
        Store.User user = store.byMob(text(in, "Mob"));
        if (user == null) {
            return "-1";
        }
        if (user.disabled) {
            return "-4";
        }
        if (user.lockedUntil > System.currentTimeMillis()) {
            return "-200";
        }
        if (!user.pass.equals(kept(text(in, "password")))) {
            if (++user.wrongLogins >= MAX_TRIES) {
                user.lockedUntil = System.currentTimeMillis() + DAY;
                return "-200";
            }
            return "-1";
        }
        user.wrongLogins = 0;
        user.pushKey = text(in, "pushKey");
        if (user.enable == 0) {
            // The account was never confirmed: the login goes on after the SMS code (active).
            store.sendCode(user);
            return "100";
        }
        return userArray(user);
    }

    String activate(JsonObject in) {
        Store.User user = store.byMob(text(in, "Mob"));
        if (user == null || user.code == null) {
            return "-1";
        }
        if (user.codeTries >= MAX_TRIES) {
            return "-200";
        }
        if (!user.code.equals(text(in, "ActiveCod"))) {
            user.codeTries++;
            return "-1";
        }
        user.code = null;
        user.enable = 1;
        return userArray(user);
    }

    String forgetPassword(String mob) {
        Store.User user = store.byMob(mob.trim());
        if (user == null || user.disabled) {
            return "-1";
        }
        user.pass = String.valueOf(100000 + store.random.nextInt(900000));
        store.sms(user.mob, user.pass);
        return "100";
    }

    String register(JsonObject in) {
        String mob = text(in, "mob");
        if (!mob.matches("09\\d{9}")) {
            return "-3";
        }
        String ref = text(in, "ref");
        if (!ref.isEmpty() && store.byMob(ref) == null) {
            return "-2";
        }
        int type = parseInt(text(in, "type"));
        // A workman is known by his national code: ten digits.
        if (type != 0 && !text(in, "natCod").matches("\\d{10}")) {
            return "-1";
        }
        Store.User user = store.byMob(mob);
        if (user != null && user.enable == 1) {
            return "300";
        }
        if (user == null) {
            user = store.newUser(mob);
        }
        user.name = text(in, "name");
        user.family = text(in, "family");
        user.cityID = text(in, "cityID");
        user.natCod = text(in, "natCod");
        user.pass = text(in, "pass");
        user.ref = ref;
        user.pushKey = text(in, "pushKey");
        user.datingWay = parseInt(text(in, "dating_way"));
        user.type = type;
        store.sendCode(user);
        return "100";
    }

    /** The four parts FirstPageLoading reads, joined by "||||" (see its class comment). */
    String userInfo(String key) {
        if (key.isEmpty()) {
            return "-1";
        }
        Store.User user = store.byKey(key);
        if (user == null) {
            return "-2";
        }
        if (user.disabled) {
            return "-4";
        }
        if (user.enable == 0) {
            // The app asks for the code at once (FirstPageLoading.showConfirmDialog): it is sent now.
            store.sendCode(user);
            return "-3";
        }
        // The workmen of the user's city: how many take appointments, and the newest ones.
        List<Object> workers = new ArrayList<>();
        int working = 0;
        for (Store.User u : store.users) {
            if (u.type != 0 && u.enable == 1 && !u.disabled && u.cityID.equals(user.cityID)) {
                workers.add(0, map("Name_", u.name, "Family", u.family, "imgPersonnel", u.imgPersonnel,
                        "Expert_json", String.valueOf(u.type)));
                working += u.isActiveWork;
            }
        }
        List<Object> recent = workers.subList(0, Math.min(RECENT_WORKMEN, workers.size()));
        String home = gson.toJson(store.slides) + "###" + working + "###" + gson.toJson(recent);
        String panel = user.type == 0 ? "" : "[" + gson.toJson(map("Discount", user.discount, "Bio", user.bio)) + "]";
        return userArray(user) + "||||" + home + "||||" + store.banner + "||||" + panel;
    }

    /** travelers ||||experts|||| cars |||| dealers, as DataSyncer stores them. */
    String listAll() {
        List<Object> cars = new ArrayList<>();
        for (List<String> row : store.rows("tbl_Cars")) {
            cars.add(map("id", row.get(0), "txtEn", row.get(1), "txtFa", row.get(2), "Root", row.get(3),
                    "Cod", row.get(4), "Cat", row.get(5), "Weight", row.get(6)));
        }
        return items("tbl_Traveler") + "||||" + items("tbl_Expert") + "||||" + gson.toJson(cars) + "||||" + items("tbl_Dealers");
    }

    String changePassword(Store.User user, JsonObject in) {
        if (user == null) {
            return "-1";
        }
        if (!user.pass.equals(kept(text(in, "pass_old")))) {
            return "200";
        }
        user.pass = kept(text(in, "pass_new"));
        return "100";
    }

    /** A password as the registration keeps it (lower case, trimmed), so typed ones match it. */
    static String kept(String pass) {
        return pass.toLowerCase().trim();
    }

    String changeShaba(Store.User user, JsonObject in) {
        if (user == null) {
            return "200";
        }
        String shaba = text(in, "ShabaCod");
        int bank = parseInt(text(in, "bankID"));
        if (bank <= 0) {
            return "-1";
        }
        if (!shaba.matches("\\d*")) {
            return "-2";
        }
        if (shaba.length() != 24) {
            return "-3";
        }
        user.bankID = bank;
        user.shaba = shaba;
        return "100";
    }

    String items(String table) {
        List<Object> items = new ArrayList<>();
        for (List<String> row : store.rows(table)) {
            items.add(map("id", row.get(0), "txt", row.get(1)));
        }
        return gson.toJson(items);
    }

    String userArray(Store.User u) {
        return "[" + userJson(u) + "]";
    }

    /** The user as the app's DataUser. */
    public String userJson(Store.User u) {
        return gson.toJson(map("Enable", u.enable, "Name_", u.name, "Family", u.family, "Mob", u.mob,
                "Main_Photo", "", "cityID", u.cityID, "CountCars", String.valueOf(store.carsOf(u).size()), "user", u.key,
                "Balance", u.balance, "type", u.type, "isActiveWork", u.isActiveWork, "userID", u.userID,
                "imgPersonnel", u.imgPersonnel));
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static String text(JsonObject in, String name) {
        return in == null || !in.has(name) || in.get(name).isJsonNull() ? "" : in.get(name).getAsString();
    }

    static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
