/*
 * Handles the server's version JSON for an UpdateChecker by parsing it into the checker's
 * versionInfo and comparing its version with the installed one as floats. When the server's
 * version is higher, it calls checkVersion if the APK is already downloaded, otherwise it starts a
 * download. An installed version of "0" stops before any comparison.
 */
package app.launch;

import android.util.Log;

import lorrirex.org.template.App;

import app.callback.ResultCallback;

import com.google.gson.Gson;

public class ServerVersionCallback implements ResultCallback {

    public final UpdateChecker state;

    public ServerVersionCallback(UpdateChecker state){
        this.state = state;
    }

    @Override
    public void onResult(String result) {
        state.versionInfo = new Gson().fromJson(result, UpdateChecker.VersionInfo.class);
        Log.i("dtServer", new Gson().toJson(state.versionInfo));
        String installedVersion = state.getInstalledVersion();
        App.logInfo("ST_A");
        if(installedVersion.equals("0")) {
            return;
        }
        App.logInfo("ST_B");
        try {
            state.currentVersion = Float.valueOf(state.versionInfo.version);
            Float installedVersion1 = Float.valueOf(installedVersion);
            // Float comparison: "1.10" parses as 1.1, so it counts as lower than "1.9".
            if(state.currentVersion > installedVersion1){
                App.logInfo("ST_C");
                if(state.isApkDownloaded()) {
                    App.logInfo("ST_C_1");
                    state.checkVersion();
                    return;
                } else {
                    App.logInfo("ST_C_2");
                    state.startDownload();

                    return;
                }
            } else {
                App.logInfo("ST_D");
            }
        } catch (Exception ex) {
            App.logInfo("ST_E");
        }

    }
}
