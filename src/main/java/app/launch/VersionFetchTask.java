/*
 * Fetches the version JSON on a background thread. It GETs baseUrl/versionKey.txt, joins the body
 * lines and drops an empty body. It keeps the reply only if its version parses as a number, and
 * then posts it to the main thread through VersionResultPoster with the given callback. IO errors
 * are printed; bad data is dropped without a callback.
 */
package app.launch;

import app.callback.ResultCallback;

import lorrirex.org.template.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class VersionFetchTask implements Runnable {
	public final UpdateChecker owner;
	public final ResultCallback callback;

	public VersionFetchTask(UpdateChecker updateChecker, ResultCallback callback) {
		this.owner = updateChecker;
		this.callback = callback;
	}

	@Override
	public void run() {
		okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
		// The t parameter carries the current milliseconds, so each request uses a different URL.
		String urlText = owner.baseUrl + "/" + owner.versionKey + ".txt?t=" + System.currentTimeMillis();
		App.logInfo("urlText:" + urlText);
		okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
		requestBuilder.url(urlText);
		// Content-Type header
		requestBuilder.addHeader("Content-Type", "application/json");
		requestBuilder.method("GET", (okhttp3.RequestBody) null);
		okhttp3.Request request = requestBuilder.build();
		okhttp3.Call call = client.newCall(request);
		// The response is closed however the reading ends.
		try (okhttp3.Response response = call.execute()) {
			InputStream inputStream = response.body().byteStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
			String json;
			String inputLine;
			// An empty body gives null here and ends the task below. Lines are joined without
			// separators, so "{" and "}" become "{}".
			json = in.readLine();
			while ((inputLine = in.readLine()) != null)
				json += (inputLine);
			response.body().close();
			// In these cases the callback is never called.
			if (json == null)
				return;
			if (json.equals(""))
				return;

			try {
				// throws when the version field is not a number
				Float.valueOf(new com.google.gson.Gson().fromJson(json, UpdateChecker.VersionInfo.class).version);

				// Posted to the UI thread, where the update dialog can be shown.
				new android.os.Handler(android.os.Looper.getMainLooper()).post(new VersionResultPoster(callback, json + ""));

			} catch (Exception e) {
				// invalid version data is ignored
			}

		} catch (IOException e) {
			// Network failures are only printed; the callback is not called.
			e.printStackTrace();
		}
	}
}
