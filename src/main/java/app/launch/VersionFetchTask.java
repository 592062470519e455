package app.launch;

import app.callback.ResultCallback;

import lorrirex.org.template.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Runs on a background thread and reports the version file only when its version field parses as a
 * number.
 */
public class VersionFetchTask implements Runnable {
	public final UpdateChecker owner;
	public final ResultCallback callback;

	public VersionFetchTask(UpdateChecker updateChecker, ResultCallback callback) {
		this.owner = updateChecker;
		this.callback = callback;
	}

	@Override
	public void run() {
		j.C client = new j.C();
		// The timestamp parameter keeps caches from returning an old version file.
		String urlText = owner.baseUrl + "/" + owner.versionKey + ".txt?t=" + System.currentTimeMillis();
		App.logInfo("urlText:" + urlText);
		j.F.a_2 requestBuilder = new j.F.a_2();
		requestBuilder.a(urlText);
		// Content-Type header
		j.x.a_2 headers = requestBuilder.c;
		headers.b("Content-Type", "application/json");
		headers.a.add("Content-Type");
		headers.a.add("application/json".trim());
		requestBuilder.a("GET", (j.G) null);
		j.F request = requestBuilder.a();
		j.e_2 call = client.a(request);
		try {
			j.H response = ((j.E) call).a();
			InputStream inputStream = response.g.k().h();
			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
			String json;
			String inputLine;
			// Lines are joined with no separator, so the callback receives the JSON as one line.
			json = in.readLine();
			while ((inputLine = in.readLine()) != null)
				json += (inputLine);
			response.g.close();
			// A missing or empty response leaves the callback uncalled.
			if (json == null)
				return;
			if (json.equals(""))
				return;

			try {
				// throws when the version field is not a number
				Float.valueOf(new e.n.c.p().a(json, UpdateChecker.VersionInfo.class).version);

				// This call runs on the background thread, not the UI thread.
				callback.onResult(json + "");

			} catch (Exception e) {
				// invalid version data is ignored
			}

		} catch (IOException e) {
			// Network failures are only logged and nothing is retried.
			e.printStackTrace();
		}
	}
}
