package app.launch;

import app.net.upload.FileDownloader;

/**
 * Reacts to the update download. On completion it stores owner.versionInfo as JSON in pref "v",
 * sets the expiry to one hour and shows the update dialog. The error, start and progress events
 * are ignored.
 */
public class UpdateListener implements FileDownloader.DownloadListener {
	public final UpdateChecker owner;

	public UpdateListener(UpdateChecker updateChecker) {
		owner = updateChecker;
	}

	@Override
	public void error() {

	}

	@Override
	public void onComplete() {
		owner.requestStore.setPref("v", "" + new com.google.gson.Gson().toJson(owner.versionInfo));
		owner.expiryChecker.setExpiryHours(1);
		owner.showUpdateDialog();
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onProgress(int progress) {

	}
}
