package lorrirex.org.template;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import lorrirex.org.template.datas.DataItem;
import lorrirex.org.template.datas.DataUser;

import androidx.appcompat.app.AppCompatActivity;

import app.persiancalendar.util.LocaleHelper;
import app.location.GpsTracker;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

/**
 * Holds process-wide static state. appContext is set only in onCreate, so static helpers that read
 * it, such as initGpsTracker and loadSavedToken, work only after that.
 */
public class App extends Application {

    public static String appVersion = "2.5";

    public static final String launchTime = System.currentTimeMillis() + "";

    public static boolean debugMode = false;
    public static ArrayList<DataItem> dataItems = null;
    public static String logTag = "info";
    public static byte buildFlavor = 2;
    public static String cityId = "0";
    public static View currentView;
    public static GpsTracker gpsTracker;
    public static Context appContext;

    public static String cityName = "";
    public static String bannerText = "";
    public static String extraText = "";

    public static DataUser currentUser = new DataUser();

    public static AppCompatActivity currentActivity;

    public static String serverHost = "appserver.example";
    /**
     * serverUrl, baseUrl, serverBase and the URLs below are built once, when the class is
     * initialised. Assigning serverHost later does not change any of them. The system property
     * yoozcar.server, when set, replaces serverUrl (for example with a local stand-in server).
     */
    public static String serverUrl = System.getProperty("yoozcar.server", "https://" + serverHost);

    public static String baseUrl = serverUrl;

    public static String serverBase = baseUrl;

    public static String dataServerUrl = serverBase + "/data_server_mob.ashx";
    public static String dataServerEndpoint = serverBase + "/data_server_mob.ashx";
    public static String uploadImageUrl = baseUrl + "/imgrs.aspx?upa=1&w=0&h=0&atc=";
    public static String uploadThumbUrl = baseUrl + "/imgrs.aspx?upa=1&w=150&h=150&atc=";
    public static String imageUrl150 = baseUrl + "/imgrs.aspx?w=150&h=150&img=";

    public static String uploadIcon80Url = baseUrl + "/imgrs.aspx?upa=1&w=80&h=80&atc=";
    public static String uploadIcon45Url = baseUrl + "/imgrs.aspx?upa=1&w=45&h=45&atc=";
    /**
     * The traffic-police site whose pages mainBranelix and mainAlmeRel read. The system property
     * yoozcar.rahvar, when set, replaces it (for example with a local stand-in page server).
     */
    public static String rahvarUrl = System.getProperty("yoozcar.rahvar", "http://estelam.rahvar120.ir");

    public static String packageName = "com.yoozcar.app";
    public static String profileUrl = serverHost + "/profile?mode=pr&id=";

    public static boolean chatActive = false;
    public static long balance = 0;

    public static void initGpsTracker() {
        gpsTracker = new GpsTracker(appContext);
        String latitude = gpsTracker.getLatitude() + "";
        String longitude = gpsTracker.getLongitude() + "";
    }

    /**
     * notifier is assigned when the messaging service posts a notification. Until then this call
     * does nothing.
     */
    public static void cancelNotification(int requestCode) {
        if (MyFirebaseMessagingService.notifier != null) {
            MyFirebaseMessagingService.notifier.cancel(requestCode);
        }
    }

    /**
     * Assumes the toast's default view is a LinearLayout whose first child is the TextView. The
     * font is loaded from assets on every call.
     */
    public static void showFontToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        LinearLayout linearLayout = (LinearLayout) toast.getView();
        TextView textView = (TextView) linearLayout.getChildAt(0);

        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/fa.ttf"));//sets font
        toast.show();
    }

    /**
     * Writes under the fixed tag "info", and only when debugMode is true.
     */
    public static void logInfo(String message) {
        if (debugMode) {
            Log.i("info", message);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run after super.attachBaseContext and before onCreate, so classes in the secondary
        // dex files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        // Must be set before loadSavedToken, which reads SharedPreferences through App.appContext.
        appContext = getApplicationContext();

        FirebaseApp.initializeApp(this);
        MyFirebaseIntanceIdService.loadSavedToken();

        LocaleHelper.setLanguage();
    }
}
