/*
 * Part of the backend stand-in (see BackendServer): the periodic service reminders of the users'
 * cars (get_list_service, add_service, delete_service). A reminder is kept only for a car of the
 * user who sends it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.AccountCommands.map;
import static backend.AccountCommands.text;

public class ReminderCommands implements Commands {

    /** A reminder of one kind of service (Cat, 1 oil ... 7 technical inspection) for a car; Tiem_Reminder is yyyyMMdd. */
    public static class Reminder {
        public int id;
        public String IDCar, Cat, NameBrand, Now_Km, CheckList_Repair, Tiem_Reminder, Data_other;
    }

    final Store store;
    final Gson gson = new Gson();
    public final List<Reminder> reminders = new CopyOnWriteArrayList<>();
    int nextId = 1;

    public ReminderCommands(Store store) {
        this.store = store;
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        if (!cmd.equals("get_list_service") && !cmd.equals("add_service") && !cmd.equals("delete_service")) {
            return null;
        }
        Store.User user = store.byKey(key);
        if (user == null) {
            return "-1";
        }
        if (cmd.equals("delete_service")) {
            Reminder reminder = byId(data.trim());
            if (reminder == null) {
                return "-2";
            }
            if (!mine(user, reminder.IDCar)) {
                return "-3";
            }
            reminders.remove(reminder);
            return "100";
        }
        JsonObject in = gson.fromJson(data, JsonObject.class);
        if (!mine(user, text(in, "IDCar"))) {
            return "-3";
        }
        return cmd.equals("add_service") ? save(user, in) : list(text(in, "IDCar"), text(in, "Cat"));
    }

    String list(String car, String cat) {
        List<Object> found = new ArrayList<>();
        for (Reminder r : reminders) {
            if (r.IDCar.equals(car) && r.Cat.equals(cat)) {
                found.add(map("id", r.id, "NameBrand", r.NameBrand, "Data_other", r.Data_other, "Now_Km", r.Now_Km,
                        "CheckList_Repair", r.CheckList_Repair, "Tiem_Reminder", r.Tiem_Reminder));
            }
        }
        return found.isEmpty() ? "-2" : gson.toJson(found);
    }

    /** Adds a reminder, or changes the one ID_service names. */
    synchronized String save(Store.User user, JsonObject in) {
        Reminder r;
        if (text(in, "ID_service").isEmpty()) {
            r = new Reminder();
            r.id = nextId++;
            reminders.add(r);
        } else {
            r = byId(text(in, "ID_service"));
            if (r == null) {
                return "-2";
            }
            if (!mine(user, r.IDCar)) {
                return "-3";
            }
        }
        r.IDCar = text(in, "IDCar");
        r.Cat = text(in, "Cat");
        r.NameBrand = text(in, "NameBrand");
        r.Now_Km = text(in, "Now_Km");
        r.CheckList_Repair = text(in, "CheckList_Repair");
        r.Tiem_Reminder = text(in, "Tiem_Reminder");
        r.Data_other = text(in, "Data_other");
        return "100";
    }

    boolean mine(Store.User user, String car) {
        return store.carsOf(user).stream().anyMatch(c -> c.id.equals(car));
    }

    Reminder byId(String id) {
        for (Reminder r : reminders) {
            if (String.valueOf(r.id).equals(id)) {
                return r;
            }
        }
        return null;
    }
}
