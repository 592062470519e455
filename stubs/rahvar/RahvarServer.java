/*
 * Stand-in for the traffic-police inquiry site (estelam.rahvar120.ir) that the fines screen
 * (mainBranelix) and the negative points screen (mainAlmeRel) read, which can't be reached from
 * here. It serves the captcha image (/includes/captcha.jpg?stsp=<id>), checks the typed captcha,
 * and answers a barcode with the pages of index.jsp the screens parse: the check of pageid
 * 2371666, then the result table of the offences (pageid 2542) or the negative points (2543) it
 * holds, or the page of a wrong captcha or of an unknown barcode.
 *
 * Tests start it on a free loopback port and point the app at it with the system property
 * yoozcar.rahvar (App.rahvarUrl).
 */
package rahvar;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class RahvarServer {

    public static final String WRONG_CAPTCHA = "متن درون تصویر اشتباه وارد شده است!";
    public static final String NOT_FOUND = "اطلاعات مربوط به تخلف این وسیله نقلیه یافت نشد";
    /** The segments (a to g, one bit each) that draw each digit on the captcha. */
    static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** The text each captcha image shows, by its id (stsp), until it is used or typed wrong. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /**
     * The offences of each car, by the barcode of its card: per offence the cells title, type,
     * code, price (rial), location, city, date, series, barcode, number, pay id, bill id.
     */
    public final Map<String, List<String[]>> fines = new ConcurrentHashMap<>();
    /** The negative points of each licence, by its barcode: per offence the cells date, offence, points. */
    public final Map<String, List<String[]>> points = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    public final HttpServer http;
    public final String url;

    public RahvarServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/includes/captcha.jpg", this::captcha);
        http.createContext("/index.jsp", this::page);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts on a free loopback port and points the app (App.rahvarUrl) at it. */
    public static RahvarServer startForApp() throws IOException {
        RahvarServer server = new RahvarServer(0);
        System.setProperty("yoozcar.rahvar", server.url);
        return server;
    }

    /** A new five-digit text for the id, drawn as a JPEG. */
    void captcha(HttpExchange ex) throws IOException {
        String text = String.valueOf(10000 + random.nextInt(90000));
        captchas.put(form(ex.getRequestURI().getRawQuery()).getOrDefault("stsp", ""), text);
        BufferedImage image = new BufferedImage(20 * text.length() + 10, 40, BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, image.getWidth(), 40, 0xFFFFFF);
        for (int i = 0; i < text.length(); i++) {
            int on = SEGMENTS[text.charAt(i) - '0'], x = 8 + 20 * i;
            int[][] bars = {{x, 5, 12, 3}, {x + 10, 5, 3, 15}, {x + 10, 19, 3, 16}, {x, 32, 12, 3}, {x, 19, 3, 16}, {x, 5, 3, 15}, {x, 19, 12, 3}};
            for (int s = 0; s < 7; s++) {
                if ((on >> s & 1) == 1) {
                    fill(image, bars[s][0], bars[s][1], bars[s][2], bars[s][3], 0x203080);
                }
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        send(ex, "image/jpeg", jpeg.toByteArray());
    }

    static void fill(BufferedImage image, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                image.setRGB(i, j, rgb);
            }
        }
    }

    /** The captcha and barcode check, then the result table the screen asked for. */
    void page(HttpExchange ex) throws IOException {
        Map<String, String> in = form(ex.getRequestURI().getRawQuery());
        in.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String page = in.getOrDefault("pageid", "");
        String id = in.getOrDefault("cptchid", "");
        String barcode = in.getOrDefault(page.equals("2371666") ? "hashtraghami" : "BAR_KD", "").trim();
        String answer;
        if (captchas.get(id) == null || !captchas.get(id).equals(in.getOrDefault("capcha", "").trim())) {
            // A captcha is good for one try.
            captchas.remove(id);
            answer = "<p class=\"error\">" + WRONG_CAPTCHA + "</p>";
        } else if (page.equals("2371666")) {
            answer = fines.containsKey(barcode) || points.containsKey(barcode)
                    ? "<form method=\"post\" action=\"index.jsp\"><input type=\"hidden\" name=\"BAR_KD\" value=\"" + barcode + "\"/></form>"
                    : "<p class=\"error\">" + NOT_FOUND + "</p>";
        } else {
            captchas.remove(id);
            List<String[]> rows = (page.equals("2542") ? fines : points).get(barcode);
            answer = rows == null ? "<p class=\"error\">" + NOT_FOUND + "</p>" : table(rows, page.equals("2542"));
        }
        send(ex, "text/html; charset=utf-8", ("<html><body>" + answer + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The rows of a result table; a fines row starts with its number and hides the price after its bill id. */
    static String table(List<String[]> rows, boolean finesTable) {
        StringBuilder html = new StringBuilder("<table class=\"footable\"><tbody>");
        for (int r = 0; r < rows.size(); r++) {
            html.append("<tr>");
            String[] cells = rows.get(r);
            if (finesTable) {
                html.append("<td data-value=\"78025368997\">").append(r + 1).append("</td>");
            }
            for (int c = 0; c < cells.length; c++) {
                boolean last = finesTable && c == cells.length - 1;
                html.append(finesTable ? "<td data-value=\"78025368997\" class=\"footable-visible" + (last ? " footable-last-column" : "") + "\">" : "<td>")
                        .append(cells[c]).append(last ? "<div id=\"p1\" style=\"display: none\">" + cells[3] + "</div>" : "").append("</td>");
            }
            html.append("</tr>");
        }
        return html.append("</tbody></table>").toString();
    }

    static Map<String, String> form(String text) {
        Map<String, String> form = new ConcurrentHashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
