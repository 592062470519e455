/*
 * Keeps a SQLite database file that is copied from the app's assets to the app database path, and
 * runs raw SQL against it with named parameters. The constructor sets the static dbPath, then
 * compares a version stored in shared preferences with dbVersion. Only when they differ does it
 * store the new version, set deleteOnOpen and call ensureDatabase, which deletes any existing file
 * and copies the asset again. Callers add parameters with addParam before query, execute or
 * queryString, and bindParams swaps each key in the SQL for a placeholder. Each of those three
 * methods reopens the database through open2, which overwrites the database field.
 */
package app.persiancalendar.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.util.Log;

import lorrirex.org.template.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import android.util.Pair;

public class DatabaseHelper {

    static public String logTag = "Info";
    /**
     * Static, so it is shared by every instance and is read by the static copyFromAssets as the
     * copy destination. Each constructor sets it again.
     */
    static public String dbPath = "";


    public SQLiteDatabase database;
    public String dbName;
    public Context appContext;
    public String dbFolder;
    /**
     * When true, ensureDatabase deletes an existing file before copying the asset. The constructor
     * sets it only after a version change.
     */
    public Boolean deleteOnOpen = false;
    public Boolean externalStorageMounted = false;

    /**
     * Compared with the "index" value stored in preferences. Raising it makes the next
     * construction replace the database file with a fresh asset copy.
     */
    public int dbVersion = 12;

    /**
     * Holds the SQL after bindParams has put placeholders in place of parameter keys. The query
     * methods run this, not the string they were given.
     */
    public String currentQuery = "";

    /**
     * Pairs stay in the order they were added, and bindParams passes the arguments in that order.
     * They stay in place across queries until clearParams is called.
     */
    public ArrayList<Pair<String, String>> params;
    public int paramCount = 0;


    public DatabaseHelper(Context context) {

        // The context argument supplies only the package name for dbFolder. Paths and preferences
        // come from App.appContext.
        this.appContext = App.appContext;

        this.params = new ArrayList<Pair<String, String>>();

        this.dbName = "yoozcar_tools";

        this.dbFolder = "Android/data/" + context.getPackageName() + "/database";

        try {

            Boolean isMounted = Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED);

            // externalStorageMounted is never set to true, so the internal path is used
            if (!isMounted) {

                externalStorageMounted = false;
            }

            dbPath = (externalStorageMounted) ? Environment.getExternalStorageDirectory().toString() + "/" + dbFolder
                    + "/" + this.dbName

                    : appContext.getDatabasePath(this.dbName).getPath();
        } catch (Exception e) {

            // On failure dbPath keeps its previous value, which is the empty string before any
            // instance has set it.
            Log.i("info", "myPath Set Error = " + e.toString());
        }

        SharedPreferences Prefs = App.appContext.getSharedPreferences("database0mm", Context.MODE_PRIVATE);

        int currentIndex = Prefs.getInt("index", 0);


        // If the versions match, ensureDatabase is not run here, so a missing file is not copied
        // by this constructor.
        boolean isDif = currentIndex != dbVersion;
        if (!isDif)
            return;

        Prefs = App.appContext.getSharedPreferences("database0mm", Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefsEditor = Prefs.edit();
        PrefsEditor.putInt("index", dbVersion);
        // commit writes synchronously, so the new version is stored before ensureDatabase runs.
        PrefsEditor.commit();

        this.deleteOnOpen = true;

        ensureDatabase();
    }


    public void clearParams() {

        this.params.clear();
        this.paramCount = 0;
    }

    public void addParam(String key, int value) {

        this.params.add(new Pair<>(key, value + ""));
        this.paramCount++;
    }

    public void addParam(String key, String value) {

        this.params.add(new Pair<>(key, value));
        this.paramCount++;
    }

    /**
     * Probes for the database by opening it read-only. An SQLiteException counts as absent and
     * leads straight to the copy. If it opens and deleteOnOpen is false, nothing changes;
     * otherwise the file is deleted and copied again.
     */
    public void ensureDatabase() {

        SQLiteDatabase checkDb = null;

        try {

            checkDb = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {

            checkDb = null;
        }

        if (checkDb != null) {

            // The probe handle is closed at once, but checkDb stays non-null and serves as the
            // "exists" flag below.
            checkDb.close();
        }

        if (checkDb != null) {

            Log.i(logTag, "dbExist");

            if (!deleteOnOpen) {

                return;
            }

            File file = new File(dbPath);

            if (!file.exists()) {

                return;
            }

            file.delete();

            Log.i(logTag, "dbDelete");
        }

        // copyFromAssets writes only when no file exists at dbPath.
        copyFromAssets(appContext, dbName);
    }

    // #region Query
    public Cursor query(String sql) {

        // Unlike execute and queryString, this returns the cursor with the database still open.
        // The caller owns the cursor, and the next open2 call replaces the database field.
        this.open2();

        String[] selectionArgs = bindParams(sql);

        return database.rawQuery(this.currentQuery, selectionArgs);
    }

    public void execute(String sql) {

        this.open2();

        String[] selectionArgs = bindParams(sql);

        // With no parameters, bindParams returns null, so execSQL is called without an argument
        // array.
        if (selectionArgs == null) {

            database.execSQL(this.currentQuery);
        }
        else {

            database.execSQL(this.currentQuery, selectionArgs);
        }

        database.close();
    }

    public String queryString(String sql) {

        String result = "";

        this.open2();

        // Any failure in binding or reading is logged, and the method returns the empty string,
        // the same result as a query with no rows.
        try {

            String[] selectionArgs = bindParams(sql);

            Cursor cursor = database.rawQuery(this.currentQuery, selectionArgs);

            // Only the first column of the first row is read.
            if (cursor.moveToFirst()) {

                result = cursor.getString(0);
            }

            cursor.close();

        } catch (Exception e) {
            Log.i("Info", e.getMessage());
        }

        database.close();

        return result;
    }


    // #endregion

    public static void copyFromAssets(Context context, String dbName) {

        // The destination is the static dbPath, so a constructor must have set it first; dbName
        // only names the asset to read. A null context makes this a no-op.
        if (context == null) {
            return;
        }

        File file = new File(dbPath);
        // An existing file is never overwritten. ensureDatabase deletes it first when a fresh copy
        // is wanted.
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            try {
                InputStream localInputStream = context.getAssets().open(dbName);
                FileOutputStream localFileOutputStream = new FileOutputStream(file.getAbsolutePath());
                byte[] arrayOfByte = new byte[1024];
                while (true) {
                    // read returns -1 at end of stream, and this check also stops on 0. Example: a
                    // 2500-byte asset is written in chunks of 1024, 1024 and 452.
                    int offset = localInputStream.read(arrayOfByte);
                    if (offset <= 0) {
                        break;
                    }
                    localFileOutputStream.write(arrayOfByte, 0, offset);
                }
                localInputStream.close();
                localFileOutputStream.close();

                Log.i(logTag, "Database copy successed! " + file.getPath());
            } catch (Exception err) {
                Log.i(logTag, err.toString());
            }
        }
    }

    public final void open2() {

        // Opened read-write without a create flag, so this throws if no file exists at dbPath.
        database = SQLiteDatabase.openDatabase(this.dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Each key goes to replaceAll, so it is read as a regular expression and every match becomes a
     * placeholder, yet only one argument is added per key. Example: params (":id","5") then
     * (":name","x") turn "WHERE id=:id AND name=:name" into "WHERE id=? AND name=?" with arguments
     * ["5","x"]. The arguments follow the order the params were added, not the order the keys
     * appear in the SQL.
     */
    public final String[] bindParams(String query) {

        this.currentQuery = query;

        if (this.paramCount == 0) {

            return null;
        }

        ArrayList<String> selectionArgs = new ArrayList<String>();

        for (Pair<String, String> param : this.params) {

            this.currentQuery = this.currentQuery.replaceAll(param.first, "?");
            selectionArgs.add(param.second);
        }

        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }
}
