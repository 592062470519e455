/*
 * Part of the backend stand-in (see BackendServer): a workman's apprentices. add_apprentice
 * invites a user by mobile and pushes request_apprentice to him; he becomes the workman's
 * apprentice when he accepts (accept_apprentice with the invitation's token), one workman's at a
 * time. get_list_apprentice lists them, delete_apprentice lets one go.
 */
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.AccountCommands.map;

public class ApprenticeCommands implements Commands {

    /** An apprentice of a workman's, since when (Persian yyyyMMddHHmm). */
    static class Link {
        Store.User workman, apprentice;
        String since;
    }

    final Store store;
    final Gson gson = new Gson();
    /** Every apprentice's link to his workman, oldest first. */
    final List<Link> links = new CopyOnWriteArrayList<>();
    /** The invitations not yet accepted: token -> {workman, invitee}. */
    final Map<String, Store.User[]> invitations = new ConcurrentHashMap<>();

    public ApprenticeCommands(Store store) {
        this.store = store;
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        Store.User user = store.byKey(key);
        switch (cmd) {
            case "get_list_apprentice":
                return user == null ? "-1" : list(user, form);
            case "add_apprentice":
                return user == null ? "-1" : invite(user, store.byMob(data.trim()));
            case "accept_apprentice":
                Store.User[] invitation = invitations.get(data.trim());
                if (user == null) {
                    return "-1";
                } else if (invitation == null || invitation[1] != user) {
                    return "-2";
                }
                invitations.remove(data.trim());
                Link link = new Link();
                link.workman = invitation[0];
                link.apprentice = user;
                link.since = Store.persianTime(System.currentTimeMillis());
                links.remove(linkOf(user));
                links.add(link);
                return "100";
            case "delete_apprentice":
                Link mine = null;
                for (Link l : links) {
                    mine = l.workman == user && String.valueOf(l.apprentice.userID).equals(form.get("userID")) ? l : mine;
                }
                return user == null ? "-1" : mine == null || !links.remove(mine) ? "200" : "100";
        }
        return null;
    }

    /** The invitee learns who invites him, and whether he would leave another workman for him (e). */
    String invite(Store.User workman, Store.User invitee) {
        if (invitee == null || invitee.enable != 1) {
            return "-2";
        }
        Link now = linkOf(invitee);
        if (now != null && now.workman == workman) {
            return "-3";
        }
        String token = UUID.randomUUID().toString();
        invitations.put(token, new Store.User[]{workman, invitee});
        store.push(invitee, "request_apprentice", gson.toJson(map("a", workman.name, "b", workman.family, "c", workman.mob,
                "d", token, "e", now == null ? "no" : now.workman.name + " " + now.workman.family)));
        return "100";
    }

    /** The workman's apprentices, in the app's Data_Get_Apprentice; the whole list in one page. */
    String list(Store.User workman, Map<String, String> form) {
        List<Object> out = new ArrayList<>();
        for (Link l : links) {
            if (l.workman == workman) {
                out.add(map("DateCrate", l.since, "Mob", l.apprentice.mob, "Name_", l.apprentice.name,
                        "Family", l.apprentice.family, "userID", l.apprentice.userID));
            }
        }
        return out.isEmpty() || !"0".equals(form.getOrDefault("currentpage", "0")) ? "-2" : gson.toJson(out);
    }

    Link linkOf(Store.User apprentice) {
        for (Link l : links) {
            if (l.apprentice == apprentice) {
                return l;
            }
        }
        return null;
    }
}
