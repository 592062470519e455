/*
 * Part of the backend stand-in (see BackendServer): what the app reads and the users send in:
 * news and articles with their files (get-list-news, more_blog; the files are Store.files
 * under uploads/), car prices (get_list_price_cars), union wages (get_list_brands_wage,
 * get_list_repair_wages), the html pages (get_data_html) and suggestions (add_contact_us).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.AccountCommands.map;
import static backend.AccountCommands.parseInt;
import static backend.AccountCommands.text;

public class ContentCommands implements Commands {

    /** A news item or article. Date_ is yyyyMMddHHmm; Attach the JSON text of its files, [{N: name, U: "uploads/..."}]. */
    public static class News {
        public int ID;
        public String IDGroup = "", TypeNews = "", title = "", Date_ = "", axLink = "", detils = "", TXT = "", Attach = "";
        public int ViewPost;
    }

    /** A car's price: brand (nB) and its group (iB), car (nC), market (cM) and factory (cF) price. */
    public static class Price {
        public String nB, iB, nC, cM, cF;
    }

    /** A union wage of a repair on a car (tbl_Cars id); an empty Year or CityId holds for all. */
    public static class Wage {
        public String idCar, Year = "", CityId = "", txt, Value;
    }

    public static class Suggestion {
        public long userID;
        public String topic, department, details;
    }

    final Store store;
    final Gson gson = new Gson();
    public final List<News> news = new CopyOnWriteArrayList<>();
    /** The name of each kind of news (TypeNews), the tabs of a group's list. */
    public final Map<String, String> newsTypes = new ConcurrentHashMap<>();
    public final List<Price> prices = new CopyOnWriteArrayList<>();
    /** When the prices were last updated, as the app shows it. */
    public String pricesDate = "";
    public final List<Wage> wages = new CopyOnWriteArrayList<>();
    /** The html pages by type: info (about us), law. */
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    public final List<Suggestion> suggestions = new CopyOnWriteArrayList<>();

    public ContentCommands(Store store) {
        this.store = store;
        pages.put("info", "<h3>درباره ما</h3><p>یوزکار، سامانه یافتن استادکار و پیگیری تعمیر خودرو.</p>");
        pages.put("law", "<h3>قوانین</h3><p>اطلاعاتی که ثبت می کنید باید درست و متعلق به خودتان باشد.</p>");
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        switch (cmd) {
            case "get-list-news":
                return newsList(gson.fromJson(data, JsonObject.class), form);
            case "more_blog":
                return article(data.trim());
            case "get_list_price_cars":
                return gson.toJson(map("Data", prices, "DateLast", pricesDate));
            case "get_list_brands_wage":
                return wageCars();
            case "get_list_repair_wages":
                return wageList(gson.fromJson(data, JsonObject.class));
            case "get_data_html":
                // The app cuts the html out of the reply's text, so it must go unescaped.
                return data.isEmpty() ? "-100" : !pages.containsKey(data) ? "-2"
                        : "[" + new GsonBuilder().disableHtmlEscaping().create().toJson(map("html", pages.get(data))) + "]";
            case "add_contact_us":
                return suggest(store.byKey(key), gson.fromJson(data, JsonObject.class));
        }
        return null;
    }

    /** A page of the news of a group and kind, newest or most viewed first; the first page also names the group's kinds. */
    String newsList(JsonObject in, Map<String, String> form) {
        String group = text(in, "IDGroup"), type = text(in, "TypeNews"), title = text(in, "title");
        boolean mostViewed = text(in, "orderBy").equals("maxsee");
        int size = Math.max(1, parseInt(form.getOrDefault("sizepage", "15")));
        int page = Math.max(0, parseInt(form.getOrDefault("currentpage", "0")));
        // Later pages of the newest first continue below the first page's first item, so news added
        // meanwhile shifts nothing.
        int first = mostViewed ? 0 : parseInt(form.getOrDefault("idfirst", "0"));
        List<News> found = new ArrayList<>();
        for (News n : news) {
            if ((group.isEmpty() || group.equals(n.IDGroup)) && (type.isEmpty() || type.equals(n.TypeNews))
                    && (n.title.contains(title) || n.detils.contains(title)) && (first <= 0 || n.ID <= first)) {
                found.add(n);
            }
        }
        found.sort(mostViewed ? Comparator.comparingInt((News n) -> -n.ViewPost) : Comparator.comparingInt((News n) -> -n.ID));
        List<Object> items = new ArrayList<>();
        for (News n : found.subList(Math.min(found.size(), page * size), Math.min(found.size(), (page + 1) * size))) {
            items.add(map("ID", n.ID, "IDGroup", n.IDGroup, "TypeNews", n.TypeNews, "title", n.title, "Date_", n.Date_,
                    "axLink", n.axLink, "detils", n.detils, "ViewPost", n.ViewPost));
        }
        if (items.isEmpty()) {
            return "-2";
        }
        return gson.toJson(items) + (page == 0 ? "#@!@#" + newsKinds(group) : "");
    }

    String newsKinds(String group) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (News n : news) {
            if ((group.isEmpty() || group.equals(n.IDGroup)) && newsTypes.containsKey(n.TypeNews)) {
                counts.merge(n.TypeNews, 1, Integer::sum);
            }
        }
        List<Object> kinds = new ArrayList<>();
        counts.forEach((type, count) -> kinds.add(map("TypeNews", parseInt(type), "txtName", newsTypes.get(type), "count_news", count)));
        return gson.toJson(kinds);
    }

    /** The article with its text and files; reading it counts a view. */
    String article(String id) {
        if (!id.matches("\\d+")) {
            return "-1";
        }
        for (News n : news) {
            if (String.valueOf(n.ID).equals(id)) {
                n.ViewPost++;
                String date = n.Date_ + "000000000000";
                return "[" + gson.toJson(map("TXT", n.TXT, "titel", n.title, "ViewPost", n.ViewPost,
                        "Date2_", date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8),
                        "Time", date.substring(8, 10) + ":" + date.substring(10, 12), "axLink", n.axLink, "Attach", n.Attach)) + "]";
            }
        }
        return "-2";
    }

    /** The cars that have wages, with their brands' names from the reference table. */
    String wageCars() {
        Map<String, List<String>> cars = new LinkedHashMap<>();
        for (List<String> row : store.rows("tbl_Cars")) {
            cars.put(row.get(0), row);
        }
        Map<String, Object> items = new LinkedHashMap<>();
        for (Wage wage : wages) {
            List<String> car = cars.get(wage.idCar);
            if (car != null && !items.containsKey(wage.idCar)) {
                List<String> brand = cars.get(car.get(3));
                items.put(wage.idCar, map("id", wage.idCar, "name", car.get(2), "root", parseInt(car.get(3)),
                        "nameRoot", brand == null ? "" : brand.get(2), "txt", ""));
            }
        }
        return items.isEmpty() ? "-2" : gson.toJson(items.values());
    }

    String wageList(JsonObject in) {
        List<Object> found = new ArrayList<>();
        for (Wage wage : wages) {
            if (wage.idCar.equals(text(in, "idCar")) && holds(wage.Year, text(in, "Year")) && holds(wage.CityId, text(in, "CityId"))) {
                found.add(map("txt", wage.txt, "Value", wage.Value));
            }
        }
        return found.isEmpty() ? "-2" : gson.toJson(found);
    }

    static boolean holds(String value, String wanted) {
        return value.isEmpty() || wanted.isEmpty() || value.equals(wanted);
    }

    String suggest(Store.User user, JsonObject in) {
        if (user == null) {
            return "-1";
        }
        Suggestion s = new Suggestion();
        s.userID = user.userID;
        s.topic = text(in, "topic").trim();
        s.department = text(in, "department").trim();
        s.details = text(in, "details").trim();
        // The department is its place in the app's list; "-1" when none was chosen.
        if (s.topic.isEmpty() || !s.department.matches("\\d+") || s.details.isEmpty()) {
            return "-100";
        }
        suggestions.add(s);
        return "100";
    }
}
