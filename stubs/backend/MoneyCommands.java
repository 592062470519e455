/*
 * Part of the backend stand-in (see BackendServer): the money jobs. The workman's factor of a
 * request group (add_car_factor, get_factor) and its payment (pay_factor online, pay_offline in
 * cash), the wallet (add_balance, get_transactions; get_balance is AccountCommands'), the
 * workman's rates (get_rates) and his reports (get_report month by month, get_report2 overall).
 *
 * It also stands in for the payment gateway, a billing service that can't be had here:
 * add_balance and pay_factor hand out the address of a gateway page on this server (BackendServer's
 * /pay, see page), which shows the payment and the link back to the app, and the payment stays
 * unpaid. Only a test's own call to markPaid marks one paid; no command, page or setting does.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.AccountCommands.map;
import static backend.AccountCommands.parseInt;
import static backend.AccountCommands.text;

public class MoneyCommands implements Commands {

    /** Where the gateway page sends the payer back: the app's BackPay (its manifest's intent filter). */
    public static final String BACK_LINK = "yoozcar://backpay";
    /** Rows of a month's report a page. */
    public static final int REPORT_PAGE = 10;

    /** A workman's factor for one request group; its id is the group's. */
    public static class Factor {
        public Store.RequestGroup group;
        public Store.User workman;
        /** The lines as sent: text and price (toman). */
        public final List<String> texts = new ArrayList<>();
        public final List<Long> prices = new ArrayList<>();
        public long discount, sum;
        /** 1 product, 2 service, 3 both, 4 none; the period in days. */
        public int warrantyType, warrantyDays;
        /** Persian yyyyMMddHHmm. */
        public String created;
        /** "" unpaid, "1" paid online, "2" paid in cash; when, Persian yyyyMMddHHmmss. */
        public String typePay = "", datePay = "";
    }

    /** A payment waiting at the gateway: a top-up of the user's wallet, or a factor (when factor is set). */
    public static class Payment {
        public String id;
        public Store.User user;
        public long amount;
        public Factor factor;
        public boolean paid;
    }

    /** A move of a user's wallet, as the app's Data_Get_Transaction. */
    public static class Transaction {
        public int id;
        public Store.User user;
        /** The index in the app's type_action_transaction: 0 top-up, 1 factor payment. */
        public int type;
        public long amount, previous, current;
        public boolean increase;
        /** Persian yyyyMMdd. */
        public String day;
        public String txId, more;
    }

    final Store store;
    final Gson gson = new Gson();
    /** The gateway page's address, set by BackendServer once it listens. */
    public String gateway = "";
    /** By group id. */
    public final Map<Integer, Factor> factors = new ConcurrentHashMap<>();
    public final Map<String, Payment> payments = new ConcurrentHashMap<>();
    /** Oldest first. */
    public final List<Transaction> transactions = new CopyOnWriteArrayList<>();

    public MoneyCommands(Store store) {
        this.store = store;
    }

    @Override
    public String run(String cmd, String data, String key, Map<String, String> form) {
        if (!List.of("add_car_factor", "get_factor", "pay_factor", "pay_offline", "add_balance", "get_transactions",
                "get_rates", "get_report", "get_report2").contains(cmd)) {
            return null;
        }
        Store.User user = store.byKey(key);
        if (user == null) {
            return "-1";
        }
        switch (cmd) {
            case "add_car_factor":
                return addFactor(user, gson.fromJson(data, JsonObject.class));
            case "get_factor":
                return getFactor(user, data.trim());
            case "pay_factor":
                return payFactor(user, factors.get(parseInt(data)));
            case "pay_offline":
                return payOffline(user, factors.get(parseInt(data)));
            case "add_balance":
                long amount = number(data);
                return amount <= 0 ? "-100" : pay(user, amount, null);
            case "get_transactions":
                return transactions(user, form);
            case "get_rates":
                return rates(user);
            case "get_report":
                return report(user, gson.fromJson(data, JsonObject.class));
        }
        return report2(user);
    }

    /**
     * DataFactor: igr (the group), its lines, Discount, Sum_price (the lines less the discount, 0 at
     * least), Type_Warranty and Tiem_Warranty. Only the workman who took the group issues it, once,
     * while the visit stands (1 accepted, 4 time accepted); the group then stands at 7 (factor
     * issued) and both timelines show it.
     */
    String addFactor(Store.User user, JsonObject in) {
        Store.RequestGroup group = store.group(text(in, "igr"));
        if (group == null || group.taken == null || group.taken.workman != user || group.status != 1 && group.status != 4) {
            return "-2";
        }
        Factor f = new Factor();
        long total = 0;
        JsonArray items = in.has("items") && in.get("items").isJsonArray() ? in.getAsJsonArray("items") : new JsonArray();
        for (JsonElement item : items) {
            JsonObject line = item.getAsJsonObject();
            long price = number(text(line, "price"));
            if (text(line, "txt").trim().isEmpty() || price <= 0) {
                return "-100";
            }
            f.texts.add(text(line, "txt").trim());
            f.prices.add(price);
            total += price;
        }
        f.discount = number(text(in, "Discount"));
        f.sum = number(text(in, "Sum_price"));
        f.warrantyType = parseInt(text(in, "Type_Warranty"));
        f.warrantyDays = parseInt(text(in, "Tiem_Warranty"));
        if (items.size() == 0 || f.discount < 0 || f.sum != Math.max(0, total - f.discount)
                || f.warrantyType < 1 || f.warrantyType > 4 || f.warrantyType < 4 && f.warrantyDays <= 0) {
            return "-100";
        }
        f.group = group;
        f.workman = user;
        f.created = Store.persianTime(System.currentTimeMillis());
        factors.put(group.id, f);
        group.status = 7;
        Store.Event e = new Store.Event();
        e.id = store.newId();
        e.type = 8;
        e.created = f.created;
        e.workman = user;
        e.json = gson.toJson(map("igr", String.valueOf(group.id), "Sum_price", String.valueOf(f.sum)));
        group.events.add(e);
        return "100";
    }

    /** The factor's lines as DataGetFactorDetails, each with the factor-wide values; to its owner and its workman only. */
    String getFactor(Store.User user, String id) {
        if (!id.matches("\\d+")) {
            return "-100";
        }
        Factor f = factors.get(parseInt(id));
        if (f == null || user != f.workman && user != f.group.owner) {
            return "-2";
        }
        Store.Car car = f.group.car;
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < f.texts.size(); i++) {
            rows.add(map("txt", f.texts.get(i), "igr", f.group.id, "price", f.prices.get(i), "Discount", f.discount,
                    "Type_Warranty", f.warrantyType, "Time_Warranty", f.warrantyDays, "invcSum", f.sum,
                    "Name_", f.workman.name, "Family", f.workman.family, "id_car", car.id, "tCar", car.typeCar,
                    "tColor", car.typeColor, "pYear", car.productionYear, "NO", car.NO, "cTime", f.created,
                    "datePay", f.datePay, "typePay", f.typePay, "idWrkm", String.valueOf(f.workman.userID)));
        }
        return gson.toJson(rows);
    }

    /** The owner pays the factor at the gateway: its address. */
    String payFactor(Store.User user, Factor f) {
        if (f == null || user != f.group.owner) {
            return "-1";
        }
        return f.typePay.isEmpty() ? pay(user, f.sum, f) : "200";
    }

    /** The owner says he paid the workman in cash. */
    synchronized String payOffline(Store.User user, Factor f) {
        if (f == null || !f.typePay.isEmpty()) {
            return "-2";
        }
        if (user != f.group.owner) {
            return "-3";
        }
        f.typePay = "2";
        f.datePay = now();
        return "100";
    }

    /** A new unpaid payment at the gateway, and the address of its page. */
    String pay(Store.User user, long amount, Factor factor) {
        Payment p = new Payment();
        p.id = Long.toHexString(store.random.nextLong() & Long.MAX_VALUE);
        p.user = user;
        p.amount = amount;
        p.factor = factor;
        payments.put(p.id, p);
        return gateway + "?id=" + p.id;
    }

    /**
     * The gateway's word that the payment went through; only tests call it. A top-up raises the
     * payer's balance, a factor is marked paid online and its sum goes to the workman's wallet.
     * False for an unknown or already paid payment.
     */
    public synchronized boolean markPaid(String id) {
        Payment p = payments.get(id);
        if (p == null || p.paid || p.factor != null && !p.factor.typePay.isEmpty()) {
            return false;
        }
        p.paid = true;
        if (p.factor == null) {
            move(p.user, 0, p.amount, p.id, "افزایش اعتبار از درگاه");
        } else {
            p.factor.typePay = "1";
            p.factor.datePay = now();
            move(p.factor.workman, 1, p.amount, p.id, "فاکتور " + p.factor.group.id);
        }
        return true;
    }

    void move(Store.User user, int type, long amount, String txId, String more) {
        Transaction t = new Transaction();
        t.id = store.newId();
        t.user = user;
        t.type = type;
        t.amount = amount;
        t.increase = true;
        t.previous = Math.round(user.balance);
        user.balance += amount;
        t.current = Math.round(user.balance);
        t.day = Store.persianTime(System.currentTimeMillis()).substring(0, 8);
        t.txId = txId;
        t.more = more;
        transactions.add(t);
    }

    /** The user's transactions, newest first, from idfirst down, a page at a time. */
    String transactions(Store.User user, Map<String, String> form) {
        int anchor = parseInt(form.getOrDefault("idfirst", "0"));
        List<Transaction> all = new ArrayList<>();
        for (Transaction t : transactions) {
            if (t.user == user && (anchor <= 0 || t.id <= anchor)) {
                all.add(0, t);
            }
        }
        List<Object> page = new ArrayList<>();
        for (Transaction t : ExpertCommands.page(all, form)) {
            page.add(map("Previous_amount", t.previous, "Current_amount", t.current, "increase", t.increase ? t.amount : 0,
                    "decrease", t.increase ? 0 : t.amount, "timeSave", t.day, "ID", t.id, "txID", t.txId,
                    "typeAction", t.type, "isInc", t.increase ? 1 : 0, "txtMore", t.more));
        }
        return page.isEmpty() ? "-2" : gson.toJson(page);
    }

    /**
     * The workman's average of each of the five scores (overall, quality, price, service, speed)
     * over the owners' ratings of the groups he took, and r their mean; 0 while none has rated.
     */
    String rates(Store.User user) {
        if (user.type == 0) {
            return "100";
        }
        double[] r = new double[5];
        int count = 0;
        for (Store.RequestGroup g : store.groups) {
            if (g.taken != null && g.taken.workman == user && g.rates != null) {
                count++;
                for (int i = 0; i < 5; i++) {
                    r[i] += g.rates[i];
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            r[i] = count == 0 ? 0 : r[i] / count;
        }
        return "[" + gson.toJson(map("r1", r[0], "r2", r[1], "r3", r[2], "r4", r[3], "r5", r[4],
                "r", (r[0] + r[1] + r[2] + r[3] + r[4]) / 5)) + "]";
    }

    /**
     * The factors he issued in one Persian month (counter months from this one), newest first,
     * REPORT_PAGE a page: the day and car, and the sum with how it was paid.
     */
    String report(Store.User user, JsonObject in) {
        String now = Store.persianTime(System.currentTimeMillis());
        int month = parseInt(now.substring(0, 4)) * 12 + parseInt(now.substring(4, 6)) - 1 + parseInt(text(in, "counter"));
        String prefix = String.format(Locale.US, "%04d%02d", month / 12, month % 12 + 1);
        List<Factor> found = new ArrayList<>();
        for (Factor f : factors.values()) {
            if (f.workman == user && f.created.startsWith(prefix)) {
                found.add(f);
            }
        }
        found.sort((a, b) -> b.created.compareTo(a.created));
        int page = parseInt(text(in, "page"));
        List<Object> rows = new ArrayList<>();
        for (int i = Math.max(0, page * REPORT_PAGE); page >= 0 && i < Math.min(found.size(), (page + 1) * REPORT_PAGE); i++) {
            Factor f = found.get(i);
            String day = f.created.substring(0, 4) + "/" + f.created.substring(4, 6) + "/" + f.created.substring(6, 8);
            rows.add(map("txt", day + "  " + f.group.car.NO.replace("#", " "), "Value", f.sum + " تومان " + payState(f)));
        }
        return rows.isEmpty() ? "-2" : gson.toJson(rows);
    }

    /** His figures over all time: requests received and accepted, factors, and their sums by how they were paid. */
    String report2(Store.User user) {
        int received = 0, accepted = 0;
        for (Store.RequestGroup g : store.groups) {
            received += Store.request(g, user) == null ? 0 : 1;
            accepted += g.taken != null && g.taken.workman == user && RequestCommands.SUCCESSFUL.contains(g.status) ? 1 : 0;
        }
        int count = 0;
        long sum = 0, online = 0, cash = 0;
        for (Factor f : factors.values()) {
            if (f.workman == user) {
                count++;
                sum += f.sum;
                online += f.typePay.equals("1") ? f.sum : 0;
                cash += f.typePay.equals("2") ? f.sum : 0;
            }
        }
        if (received == 0 && count == 0) {
            return "-2";
        }
        return gson.toJson(List.of(row("درخواست های دریافتی", received), row("درخواست های پذیرفته", accepted),
                row("فاکتورهای صادر شده", count), row("جمع فاکتورها (تومان)", sum), row("پرداخت آنلاین (تومان)", online),
                row("پرداخت نقدی (تومان)", cash), row("پرداخت نشده (تومان)", sum - online - cash)));
    }

    static Map<String, Object> row(String title, long value) {
        return map("txt", title, "Value", String.valueOf(value));
    }

    static String payState(Factor f) {
        return f.typePay.equals("1") ? "(آنلاین)" : f.typePay.equals("2") ? "(نقدی)" : "(پرداخت نشده)";
    }

    /** The gateway page of a payment: what is paid, that it is not paid yet, and the way back to the app; null for none. */
    public String page(String id) {
        Payment p = id == null ? null : payments.get(id);
        if (p == null) {
            return null;
        }
        String what = p.factor == null ? "افزایش اعتبار کیف پول" : "پرداخت فاکتور " + p.factor.group.id;
        return "<html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head><body>"
                + "<h1>درگاه پرداخت</h1><p>" + what + "</p><p>مبلغ: " + p.amount + " تومان</p>"
                + "<p>وضعیت: " + (p.paid ? "پرداخت شده" : "پرداخت نشده") + "</p>"
                + "<p><a href=\"" + BACK_LINK + "\">بازگشت به برنامه</a></p></body></html>";
    }


    /** Persian yyyyMMddHHmmss, as the factor shows its payment's time. */
    static String now() {
        return Store.persianTime(System.currentTimeMillis()) + String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.SECOND));
    }

    static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
