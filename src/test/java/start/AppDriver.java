package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import lorrirex.org.template.MyFirebaseMessagingService;
import lorrirex.org.template.Utils.CustomViews.cv_edittext;

import com.google.firebase.messaging.RemoteMessage;
import com.yoozcar.app.R;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Commands;
import backend.Store;
import rahvar.RahvarServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric the way a user and the device would: runs the main looper
 * while the app's requests are answered on background threads, and opens the screens the app
 * starts.
 */
public class AppDriver {

    /** Long enough for any reply of the stand-in, even on a slow machine. */
    public static final long WAIT = 20000;
    static BackendServer server;
    /** The traffic-police site's stand-in, started with the backend, as App reads its address once too. */
    public static RahvarServer rahvar;

    /**
     * The backend stand-in, one for each Robolectric sandbox: App reads its address once, when the
     * sandbox first loads it, so every test class of the sandbox must use the same server.
     */
    public static synchronized BackendServer server() throws IOException {
        if (server == null) {
            server = BackendServer.startForApp();
            rahvar = RahvarServer.startForApp();
        }
        return server;
    }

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

    /**
     * Lets the app's background work end inside the test that started it: requests in flight
     * (AsyncTask) and what their replies start on plain threads (the list-all sync), which would
     * otherwise write into the next test's database (DatabaseHelper's path is static).
     */
    public static void finishBackgroundWork() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        long end = System.currentTimeMillis() + WAIT;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                busy |= thread.getName().matches("Thread-\\d+") && thread.isAlive();
            }
            quiet = busy ? 0 : quiet + 1;
            SystemClock.sleep(10);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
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

    /** The screen the app opens next from anywhere (a push's from the messaging service), created and resumed, or null. */
    public static Activity opened(long timeoutMs) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        try {
            return started[0] == null ? null : Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName())
                    .asSubclass(Activity.class), started[0]).setup().get();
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

    /** Puts a confirmed account (password "secret1") into the backend. */
    /** Runs step while the backend stand-in drops the connection on the given command. */
    public static void whileDown(BackendServer server, String command, Runnable step) {
        Commands down = (cmd, data, key, f) -> {
            if (cmd.equals(command)) throw new IllegalStateException("the server is down");
            return null;
        };
        server.commands.add(0, down);
        try {
            step.run();
        } finally {
            server.commands.remove(down);
        }
    }

    public static Store.User newAccount(BackendServer server, String mob, int type) {
        Store.User user = server.store.newUser(mob);
        user.pass = "secret1";
        user.name = "کاربر";
        user.family = "آزمایشی";
        user.type = type;
        user.enable = 1;
        return user;
    }

    /** Puts a car of the owner's into the backend, as set-car-me keeps it. */
    public static Store.Car newCar(BackendServer server, Store.User owner, String type, String plate) {
        Store.Car car = new Store.Car();
        car.id = String.valueOf(server.store.newId());
        car.owner = owner;
        car.typeCar = type;
        car.typeWeight = "1";
        car.typeColor = "2";
        car.productionYear = "1398";
        car.NO = plate;
        car.Value = "50000";
        server.store.cars.add(car);
        return car;
    }

    /** Puts a confirmed user into the backend and saves it on the device as a login does. */
    public static Store.User saveSignedInUser(BackendServer server, String mob, int type) {
        Store.User user = newAccount(server, mob, type);
        temp().edit().putString("userjson", server.account.userJson(user)).putString("U_S_E_R", user.key).commit();
        return user;
    }

    /** Delivers a push the backend sent, as Firebase does: to the app's messaging service. */
    public static void deliver(Store.Push push) {
        // The device plays the app's alert sound (a real wav) with each notification.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.alert), new ShadowMediaPlayer.MediaInfo(500, 0));
        RemoteMessage.Builder message = new RemoteMessage.Builder(push.token);
        push.data.forEach(message::addData);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        settle(300);
    }

    /** The app's preferences file "temp", where the signed-in user is kept. */
    public static SharedPreferences temp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("temp", Context.MODE_PRIVATE);
    }

    /** Types into a field: the app's cv_edittext or a plain EditText. */
    public static void type(View root, int id, String text) {
        View field = root.findViewById(id);
        EditText edit = field instanceof cv_edittext ? ((cv_edittext) field).getEditText() : (EditText) field;
        edit.setText(text);
    }

    /** Clicks a view and lets the app handle it. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle(100);
    }

    /** Waits until the screen shows the text (in part); false if it doesn't in time. */
    public static boolean shows(Activity screen, String text) {
        return waitFor(() -> shows(root(screen), text), WAIT);
    }

    /** Hands the result the picker finished with to the screen that started it for a result. */
    public static void deliverResult(Activity opener, Activity picker) {
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(100);
    }

    public static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    public static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The dialogs on screen, newest first. */
    public static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(0, dialog);
            }
        }
        return shown;
    }

    /** Waits for the newest dialog on screen holding the view id. */
    public static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> (found[0] = dialogs().stream().filter(d -> d.findViewById(id) != null).findFirst().orElse(null)) != null, WAIT);
        if (found[0] == null) {
            throw new AssertionError("no dialog with view " + id);
        }
        return found[0];
    }

    /** The newest dialog on screen showing the text (in part), or null. */
    public static Dialog dialogShowing(String text) {
        return dialogs().stream().filter(d -> find(root(d), text, false) != null).findFirst().orElse(null);
    }

    /** Waits until a dialog shows the text, and fails if none does. */
    public static Dialog expectDialog(String text) {
        if (!waitFor(() -> dialogShowing(text) != null, WAIT)) {
            throw new AssertionError("no dialog shows: " + text);
        }
        return dialogShowing(text);
    }

    /** Waits for the dialog showing the text, clicks its button, and waits until it has gone. */
    public static void answer(String text, String button) {
        Dialog dialog = expectDialog(text);
        clickOn(root(dialog), button);
        waitFor(() -> !dialog.isShowing(), WAIT);
    }

    /** Waits for the text (a button, a list row) on the newest dialog showing it, or on the screen, and clicks it. */
    public static void clickText(Activity screen, String text) {
        View[] view = new View[1];
        waitFor(() -> {
            for (Dialog dialog : dialogs()) {
                if ((view[0] = find(root(dialog), text, true)) != null) {
                    return true;
                }
            }
            return screen != null && (view[0] = find(root(screen), text, true)) != null;
        }, WAIT);
        if (view[0] == null) {
            throw new AssertionError("nothing to click shows: " + text);
        }
        clickOn(view[0], text);
    }

    /** Clicks the text under root, through the view (or its parent) that takes the click. */
    static void clickOn(View root, String text) {
        View view = find(root, text, true);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(300);
    }

    /** Whether the text shows (in part) under root. */
    public static boolean shows(View root, String text) {
        return find(root, text, false) != null;
    }

    static View find(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        // Fields hold what was typed, not what the app shows.
        if (view instanceof TextView && !(view instanceof EditText)) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
