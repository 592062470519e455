package app.launch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import lorrirex.org.template.App;

import java.io.File;
import java.util.Arrays;

/**
 * Installs a downloaded update when its button is tapped. It finds the APK on external storage and
 * requires the same package name and signatures as the running app. It then opens the file with
 * FileOpener. Any failure, a mismatch included, is logged and shown as a toast.
 */
public class InstallClickListener implements View.OnClickListener {
	public final UpdateChecker owner;

	public InstallClickListener(UpdateChecker updateChecker) {
		owner = updateChecker;
	}

	@Override
	public void onClick(View v) {
		try {
			// With fileName "app" the path ends in "/Autofixer/updateApp/app.apk".
			File file = new File(Environment.getExternalStorageDirectory() + "/Autofixer/updateApp/" + owner.fileName + ".apk");
			if (!hasMatchingSignature(owner.context, file))
				throw new SecurityException("Update package signature does not match the installed app");
			new FileOpener().openFile(owner.context, file);
		} catch (Exception e) {
			Log.i("error_install", e.getMessage() + "");
			App.showFontToast(App.appContext, e.getMessage());
		}
	}

	private boolean hasMatchingSignature(Context context, File file) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = context.getPackageManager();
		// Returns null when the file is missing or cannot be parsed as a package.
		PackageInfo archive = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
		// An archive with no signatures or another package name is rejected before the installed
		// app is read.
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName))
			return false;
		PackageInfo installed = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		// Arrays.equals needs the same number of signatures, equal in the same order.
		return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
	}
}
