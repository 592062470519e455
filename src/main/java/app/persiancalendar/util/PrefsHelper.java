/*
 * Reads and writes string values in a named SharedPreferences file in private mode, defaulting to
 * the file "temp" and to App.appContext when no context is given. getPref returns the empty string
 * for a missing key, so a stored empty string and an absent key look the same. setPref commits
 * synchronously, so the value is on disk when it returns.
 */
package app.persiancalendar.util;

import android.content.Context;
import android.content.SharedPreferences;

import lorrirex.org.template.App;

public class PrefsHelper {

    public Context context;
    public String prefsName;

    public PrefsHelper() {

        this.context = App.appContext;
        this.prefsName = "temp";
    }

    public PrefsHelper(String prefsName) {

        this.context = App.appContext;
        this.prefsName = prefsName;
    }

    public PrefsHelper(Context context) {

        this.context = context;
        this.prefsName = "temp";
    }


    public PrefsHelper(Context context, String prefsName) {

        this.context = context;
        this.prefsName = prefsName;
    }


    public String getPref(String pref) {

        SharedPreferences Prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return Prefs.getString(pref, "");
    }


    public void setPref(String pref, String value) {

        SharedPreferences Prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefsEditor = Prefs.edit();
        PrefsEditor.putString(pref, value);
        PrefsEditor.commit();
    }
}
