/*
 * Stand-in for the app's backend (data_server_mob.ashx, the imgrs.aspx uploads and images, v.txt
 * and app.apk), which can't be reached from here. It does the real work in memory for the
 * commands the app sends, with the replies the app's handlers expect (see AccountCommands and the
 * other groups of commands), and speaks the wire format of app.net.upload.ApiClient: a POST of
 * form fields cmd, data, user, time and the paging params, answered with a text body. Plain
 * files (app.apk, the articles' files under uploads/) are served from Store.files, and /pay is the
 * payment gateway's page (see MoneyCommands).
 *
 * Tests and the start run it in-process on a free loopback port and point the app at it with the
 * system property yoozcar.server. Alone: the README's mvn command, or
 * java -cp target/classes:<gson jar> backend.BackendServer [port] (default 8080).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** The text the app matches as messages[0]: the request's time check failed. */
    public static final String INVALID_KEY = "invalid key2 !";
    /** A device clock further than this from the server's is refused with INVALID_KEY. */
    public static final long MAX_CLOCK_SKEW = 24L * 3600 * 1000;

    public final Store store;
    public final AccountCommands account;
    public final ContentCommands content;
    public final ReminderCommands reminders;
    public final SocialCommands social;
    /** Factors, payments, the wallet, rates and reports; markPaid is the gateway's test-only word that a payment went through. */
    public final MoneyCommands money;
    /** The groups of commands, asked in turn (see Commands). */
    public final List<Commands> commands = new ArrayList<>();
    public final HttpServer http;
    public final String url;
    /** What v.txt announces; the app offers an update only when this is newer than its own. */
    public String appVersion = "2.5";
    /** The news lines of that version, which the app's new-version dialog lists. */
    public final List<String> appNews = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        store = new Store();
        account = new AccountCommands(store);
        commands.add(account);
        content = new ContentCommands(store);
        commands.add(content);
        reminders = new ReminderCommands(store);
        commands.add(reminders);
        commands.add(new MainCommands(store));
        commands.add(new CarCommands(store));
        commands.add(new ExpertCommands(store));
        commands.add(social = new SocialCommands(store));
        commands.add(new RequestCommands(store));
        commands.add(new ApprenticeCommands(store));
        money = new MoneyCommands(store);
        commands.add(money);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/data_server_mob.ashx", this::command);
        http.createContext("/imgrs.aspx", this::image);
        http.createContext("/v.txt", ex -> reply(ex, 200, new com.google.gson.Gson().toJson(Map.of("version", appVersion, "news", appNews))));
        http.createContext("/pay", this::gateway);
        http.createContext("/", this::file);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        money.gateway = url + "/pay";
    }

    /** Starts on a free loopback port and points the app (App.serverUrl) at it. */
    public static BackendServer startForApp() throws IOException {
        BackendServer server = new BackendServer(0);
        System.setProperty("yoozcar.server", server.url);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("backend.port", "8080");
        BackendServer server = new BackendServer(Integer.parseInt(port));
        System.out.println("Backend stand-in at " + server.url + " (set -Dyoozcar.server=" + server.url + ")");
    }

    void command(HttpExchange ex) throws IOException {
        Map<String, String> form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        String cmd = form.getOrDefault("cmd", "");
        String answer;
        long time = parseLong(form.get("time"));
        if (Math.abs(System.currentTimeMillis() - time) > MAX_CLOCK_SKEW) {
            answer = INVALID_KEY;
        } else {
            answer = run(cmd, form.getOrDefault("data", ""), form.getOrDefault("user", ""), form);
        }
        store.log(cmd + " -> " + (answer.length() > 80 ? answer.substring(0, 80) + "..." : answer));
        reply(ex, 200, answer);
    }

    /** The first group's reply that serves the command; "-100" for one no group serves. */
    String run(String cmd, String data, String key, Map<String, String> form) {
        for (Commands group : commands) {
            String answer = group.run(cmd, data, key, form);
            if (answer != null) {
                return answer;
            }
        }
        return "-100";
    }

    /** POST ?upload=1 stores a multipart "file" and answers its new id; GET ?atc=id serves it. */
    void image(HttpExchange ex) throws IOException {
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            byte[] file = multipartFile(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
            if (file == null) {
                reply(ex, 400, "-1");
                return;
            }
            String id = UUID.randomUUID().toString();
            store.images.put(id, file);
            reply(ex, 200, id);
            return;
        }
        // img= names an article's file by its path, atc= an uploaded image by its id.
        byte[] bytes = query.containsKey("img") ? store.files.get(query.get("img")) : store.images.get(query.getOrDefault("atc", ""));
        if (bytes == null) {
            reply(ex, 404, "");
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The payment gateway's page of the payment ?id= (MoneyCommands.page); it only shows, it pays nothing. */
    void gateway(HttpExchange ex) throws IOException {
        String page = money.page(parseForm(ex.getRequestURI().getRawQuery()).get("id"));
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        byte[] bytes = (page == null ? "" : page).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(page == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Any other path: a plain file of the site (store.files), such as app.apk. */
    void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        store.served.add(path);
        byte[] bytes = store.files.get(path);
        if (bytes == null) {
            reply(ex, 404, "");
            return;
        }
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] multipartFile(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim();
        // ISO-8859-1 keeps one char per byte, so indexes map back onto the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void reply(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
