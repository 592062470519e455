package app.launch;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ResultCallback;
import app.callbacks2.ExpiryStore;
import app.net.upload.FileDownloader;
import app.persiancalendar.util.PrefsHelper;
import app.ui.download.TickedItemView;

import lorrirex.org.template.App;

import common.util.TextFormatter;

import com.yoozcar.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks for an app update and shows a dialog offering the downloaded APK. When the expiry store
 * says the time is up, the constructor reads the version file on a background thread, and
 * ServerVersionCallback takes over. Otherwise it compares the version saved as JSON in pref "v"
 * with the installed versionName, when an APK is already on disk. startDownload fetches the APK,
 * and UpdateListener then saves versionInfo, sets a new expiry and shows the dialog. The dialog
 * lists the news items, and its install button goes to InstallClickListener.
 */
public class UpdateChecker {
	public Context context;
	/**
	 * Base name of the APK, used for both the download URL and the local file.
	 */
	public String fileName = "app";
	/**
	 * Name of the version text file, read as baseUrl + "/v.txt" with the default.
	 */
	public String versionKey = "v";
	public String baseUrl = App.serverUrl;
	public float currentVersion = 0;
	public ExpiryStore expiryChecker;
	public PrefsHelper requestStore;
	/**
	 * Written as JSON to pref "v" when a download completes.
	 */
	public VersionInfo versionInfo = new VersionInfo();

	public UpdateChecker(Context _context) {
		context = _context;
		requestStore = new PrefsHelper("update_automatic18");
		expiryChecker = new ExpiryStore(context, "update_automatic_Afd18");
		//================= Time Check =================

		if (expiryChecker.isExpired()) {
			Log.i(".isExpire", "True");
			// Once the expiry has passed, the version is fetched off the main thread and handled
			// by ServerVersionCallback.
			ResultCallback callback = new ServerVersionCallback(this);
			VersionFetchTask task = new VersionFetchTask(this, callback);
			new Thread(task).start();
		} else {
			Log.i(".isExpire", "False");
			App.logInfo("ST_@_A");
			// Without a local APK nothing is shown, even if a newer version is known.
			if (!isApkDownloaded()) {
				App.logInfo("ST_@_J");
				return;
			}
			App.logInfo("ST_@_B");
			try {
				// "0" means this package was not found among the installed ones.
				if (getInstalledVersion().equals("0"))
					return;
				App.logInfo("ST_@_C");
				// Saved "1.5" against installed "1.4" shows the dialog. A missing pref or a
				// non-numeric version throws and ends in the catch, so nothing is shown.
				float serverV = Float.valueOf(new com.google.gson.Gson().fromJson(requestStore.getPref("v"), VersionInfo.class).version);
				float localV = Float.valueOf(getInstalledVersion());
				App.logInfo("ST_@_D");
				if (serverV > localV) {
					showUpdateDialog();
					App.logInfo("ST_@_E");
				} else
					App.logInfo("ST_@_F");

			} catch (Exception e) {
				App.logInfo("ST_@_G");
			}
		}

	}


	public void startDownload() {
		// The APK is read from baseUrl + "/" + fileName + ".apk" and saved under
		// Autofixer/updateApp, the folder InstallClickListener reads.
		FileDownloader updateFileDownloader = new FileDownloader(baseUrl + "/" + fileName + ".apk", "Autofixer/updateApp");
		App.logInfo("URL = " + baseUrl + "/" + fileName + ".apk");
		updateFileDownloader.start();
		updateFileDownloader.listener = new UpdateListener(this);
	}

	public final void showUpdateDialog() {
		final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_new_version);
		// Back presses do not close it. Only the cancel button does.
		dialog.setCancelable(false);

		//======= Btn Cancel ==========
		View btnCancel = dialog.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new CancelDialogClickListener(this, dialog));

		// Bind News
		VersionInfo versionObj = new com.google.gson.Gson().fromJson(requestStore.getPref("v"), VersionInfo.class);
		TextView txtv = dialog.findViewById(R.id.vname);
		txtv.setText("نسخه " + TextFormatter.localizeDigits(versionObj.version));
		LinearLayout layoutNews = dialog.findViewById(R.id.layoutNews);
		// Adds one TickedItemView per news line; an empty list adds none.
		for (int i = 0; i < versionObj.news.size(); i++) {
			TickedItemView itemX = new TickedItemView(context);
			itemX.setText(versionObj.news.get(i));
			layoutNews.addView(itemX);
		}
		//======= Btn Install ==========
		View btnInstall = dialog.findViewById(R.id.btnInstall);
		btnInstall.setOnClickListener(new InstallClickListener(this));
		dialog.show();

	}

	/**
	 * Scans the installed packages for this app's name. It returns that package's versionName, or
	 * "0" when none matches with a non-null versionName.
	 */
	public final String getInstalledVersion() {
		String currentVersion = "0";
		final PackageManager packageManager = context.getPackageManager();
		final List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
		for (int i = 0; i < installedPackages.size(); i++) {
			PackageInfo packageInfo = installedPackages.get(i);
			if (packageInfo.versionName != null)
				if (packageInfo.packageName.equals(context.getPackageName()))
					return packageInfo.versionName;
		}
		return currentVersion;
	}

	public void checkVersion() {
		// Compares as strings and needs pref "v" to be set. An equal saved version shows the
		// dialog for the APK already stored; any other value starts a new download.
		String saved = new com.google.gson.Gson().fromJson(requestStore.getPref("v"), VersionInfo.class).version;
		if (saved.equals("" + versionInfo.version))
			showUpdateDialog();
		else
			startDownload();
	}


	/**
	 * Also creates the download folder if it is missing.
	 */
	public boolean isApkDownloaded() {
		String path = Environment.getExternalStorageDirectory() + "/Autofixer/updateApp";
		new File(path).mkdirs();

		File file = new File(path + "/" + fileName + ".apk");
		if (file.exists())
			return true;
		return false;
	}

	/**
	 * Shape of the version JSON. Gson fills version and news by these field names.
	 */
	class VersionInfo {
		public String version = "";
		public ArrayList<String> news = new ArrayList<>();

		public VersionInfo() {
		}
	}

}
