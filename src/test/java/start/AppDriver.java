package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric the way a user and the device would: runs the main looper
 * while the app's requests are answered on background threads, and opens the screens the app
 * starts.
 */
public class AppDriver {

    /** Runs the main looper until the condition holds; false after timeoutMs. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            SystemClock.sleep(10);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** Runs the main looper for a while, so replies in flight are handled. */
    public static void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** The activity this one starts next, created and resumed, or null if it starts none in time. */
    public static Activity next(Activity from, long timeoutMs) {
        Intent[] started = new Intent[1];
        // Intents with no component (permission requests, the browser) open no screen of the app.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent() != null, timeoutMs);
        if (started[0] == null || started[0].getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the chain of screens the app opens by itself, and returns the last one. */
    public static Activity follow(Activity screen) {
        for (Activity next = next(screen, 3000); next != null; next = next(screen, 3000)) {
            screen = next;
        }
        return screen;
    }

    /** Puts a confirmed user into the backend and saves it on the device as a login does. */
    public static Store.User saveSignedInUser(BackendServer server, String mob, int type) {
        Store.User user = server.store.newUser(mob);
        user.pass = "secret1";
        user.name = "کاربر";
        user.family = "آزمایشی";
        user.type = type;
        user.enable = 1;
        String json = server.account.userJson(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("temp", Context.MODE_PRIVATE)
                .edit().putString("userjson", json).putString("U_S_E_R", user.key).commit();
        return user;
    }
}
