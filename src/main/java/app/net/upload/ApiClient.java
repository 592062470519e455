package app.net.upload;

import android.content.Context;
import android.os.AsyncTask;

import lorrirex.org.template.App;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client of the backend. One client makes one call: callers build a new one per request, because
 * its task can run only once.
 *
 * Wire format (new ApiClient(context), aimed at App.dataServerUrl):
 * POST, body application/x-www-form-urlencoded; charset=UTF-8, header Accept: text/plain, fields
 * (UTF-8, URL-encoded), in this order:
 *   - the params given with addParam (paging: sizepage, currentpage, idfirst), in call order;
 *   - for request(command, HashMap, cb): the map's entries, each as its own field;
 *   - cmd  = the command, for example "loginuser";
 *   - data = the payload: a String as given (an id, "", a phone number, JSON built by the caller),
 *            any other object as its Gson JSON; "" for the HashMap form;
 *   - user = App.currentUser.user, the key of the signed-in user ("" before login);
 *   - time = the device clock, System.currentTimeMillis(), so the server can refuse a request
 *            from a device whose clock is wrong (see messages below).
 *
 * Reply: the status must be 2xx; the body is read as UTF-8 text and trimmed (codes such as "100"
 * are compared with equals). It goes to onResultWithMessages(body, messages). messages is always
 * {"invalid key2 !"}: the texts of the server's own refusals that callers match the body against;
 * messages[0] is the reply the server gives when the request's key/time check fails, which the
 * callers show as R.string.invalid_time. A failed connection, or a non-2xx status, goes to
 * onResult(error text) instead. Both run on the UI thread; after request.cancel(true) neither does.
 *
 * new ApiClient(context, url) aims at another site (the traffic-police pages): the caller sets
 * callback and starts task itself. Only the addParam params are sent, as form fields in a POST,
 * or, after setUseGet(true), as a GET to the url as given (params appended to its query). With
 * acceptHtml the request asks for text/html and the body is handed over untrimmed.
 */
public class ApiClient {

    public interface ApiCallback {
        void onResult(String error);

        void onResultWithMessages(String result, String[] messages);
    }

    public static final String[] messages = {"invalid key2 !"};

    public final Context context;
    public final String url;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    public ApiCallback callback;
    public boolean acceptHtml = false;
    public boolean useGet = false;
    public RequestTask task;
    // The same task, under the name that the loading dialogs' cancel buttons use.
    public RequestTask request;

    public ApiClient(Context context) {
        this(context, App.dataServerUrl);
    }

    public ApiClient(Context context, String url) {
        this.context = context;
        this.url = url;
        this.task = new RequestTask();
        this.request = this.task;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void setUseGet(boolean useGet) {
        this.useGet = useGet;
    }

    public void requestJson(String command, Object payload, ApiCallback callback) {
        request(command, payload instanceof String ? (String) payload : new Gson().toJson(payload), callback);
    }

    public void request(String command, HashMap<String, String> values, ApiCallback callback) {
        params.putAll(values);
        request(command, "", callback);
    }

    public void request(String command, String value, ApiCallback callback) {
        params.put("cmd", command);
        params.put("data", value);
        params.put("user", App.currentUser.user);
        params.put("time", System.currentTimeMillis() + "");
        this.callback = callback;
        task.execute();
    }

    /**
     * Object replies come wrapped in a one-element array, "[{...}]"; this returns "{...}".
     */
    public String firstJsonObject(String response) {
        return new JsonParser().parse(response).getAsJsonArray().get(0).toString();
    }

    public String encodeParams() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        return form.toString();
    }

    public String send() throws IOException {
        String form = encodeParams();
        String target = useGet && form.length() > 0 ? url + (url.contains("?") ? "&" : "?") + form : url;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestProperty("Accept", acceptHtml ? "text/html" : "text/plain");
            if (!useGet) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            // A non-2xx status makes getInputStream throw, so it is reported like a failed connection.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            in.close();
            String text = body.toString("UTF-8");
            return acceptHtml ? text : text.trim();
        } finally {
            connection.disconnect();
        }
    }

    public class RequestTask extends AsyncTask<Void, Void, String> {
        public String error;

        @Override
        protected String doInBackground(Void... voids) {
            try {
                return send();
            } catch (IOException e) {
                error = e.toString();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (error != null) {
                callback.onResult(error);
            } else {
                callback.onResultWithMessages(result, messages);
            }
        }
    }
}
