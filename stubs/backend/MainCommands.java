/*
 * Part of the backend stand-in (see BackendServer): the commands of the main screen's workman
 * panel (availability, bio and discount, the online heartbeat), answering with the codes the
 * app's handlers branch on. The home data and the balance are served by AccountCommands.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

public class MainCommands implements Commands {

    /** The longest bio and the highest discount (%) the panel lets a workman set. */
    public static final int MAX_BIO = 200;
    public static final int MAX_DISCOUNT = 50;

    final Store store;
    final Gson gson = new Gson();

    public MainCommands(Store store) {
        this.store = store;
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        if (!cmd.equals("set_active") && !cmd.equals("set_disable") && !cmd.equals("change_profile_user")
                && !cmd.equals("up2date_online")) {
            return null;
        }
        Store.User user = store.byKey(key);
        if (user == null || user.disabled) {
            return "200";
        }
        switch (cmd) {
            case "up2date_online":
                user.lastOnline = Store.persianTime(System.currentTimeMillis());
                return "100";
            case "change_profile_user":
                return changeProfile(user, gson.fromJson(data, JsonObject.class));
        }
        // Only a workman takes appointments.
        if (user.type == 0) {
            return "-1";
        }
        user.isActiveWork = cmd.equals("set_active") ? 1 : 0;
        return "100";
    }

    /** The panel sends the field it leaves as the text "null" (and may omit the bio). */
    String changeProfile(Store.User user, JsonObject in) {
        String bio = AccountCommands.text(in, "Bio");
        String discount = AccountCommands.text(in, "Discount");
        if (user.type == 0 || bio.length() > MAX_BIO) {
            return "-1";
        }
        if (!discount.equals("null")) {
            int percent = discount.matches("\\d{1,2}") ? Integer.parseInt(discount) : -1;
            if (percent < 0 || percent > MAX_DISCOUNT) {
                return "-1";
            }
            user.discount = String.valueOf(percent);
        }
        if (in.has("Bio") && !bio.equals("null")) {
            user.bio = bio;
        }
        return "100";
    }
}
