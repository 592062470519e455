/*
 * Sets the process default locale and the resource configuration of App.appContext, and stores the
 * applied language code in the "temp" preferences under "lan_gu_age". setLanguage picks
 * Language.Persion, so it applies "fa".
 */
package app.persiancalendar.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import lorrirex.org.template.App;

import java.util.Locale;

public class LocaleHelper {

    static {
        Language language = Language.English;
    }

    public enum Language {

        Persion,
        English
    }

    public static void setLanguage() {
        Language language = Language.Persion;
        //Set Persian / English
        String lang2 = language == Language.Persion ? "fa" : "en";
        Locale locale = new Locale(lang2);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        App.appContext.getResources().updateConfiguration(config,
                App.appContext.getResources().getDisplayMetrics());

        SharedPreferences Prefs = App.appContext.getSharedPreferences("temp", Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefsEditor = Prefs.edit();
        PrefsEditor.putString("lan_gu_age", lang2);
        // commit writes synchronously, so the code is stored when the method returns.
        PrefsEditor.commit();
    }

    public static boolean isPersian() {

        String language = Locale.getDefault().toString();

        // Compares the whole Locale.toString(), so a locale with a country part, such as "fa_IR",
        // gives false. After setLanguage it is exactly "fa".
        return language.equals("fa");
    }
}
