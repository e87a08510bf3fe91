package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Vector;

/**
 * Watch history of movies (main.vodhistory) and series (main.serieshistory), kept in its own file
 * beside the favourites database and opened on first use. The screens also create it without a
 * context as the player's DRM provider (no DRM: get returns this) and with an http client as the
 * player's upstream data source factory.
 */
public class HistoryDatabase {
    public final Context context;
    /** The open database, or null before the first isOpen. */
    public SQLiteDatabase database;
    public final Object httpClient;
    public final String userAgent;

    public HistoryDatabase(Context context) {
        this.context = context;
        this.httpClient = null;
        this.userAgent = null;
    }

    public HistoryDatabase() {
        this.context = null;
        this.httpClient = null;
        this.userAgent = null;
    }

    public HistoryDatabase(Object httpClient, String userAgent) {
        this.context = null;
        this.httpClient = httpClient;
        this.userAgent = userAgent;
    }

    /** Opens the database once, creating both tables; false when it can't be opened. */
    public synchronized boolean isOpen() {
        if (database != null && database.isOpen()) {
            return true;
        }
        if (context == null) {
            return false;
        }
        try {
            database = SQLiteDatabase.openOrCreateDatabase(new File(context.getFilesDir(), "solshistory22.sqlite"), null);
            database.execSQL("CREATE TABLE IF NOT EXISTS main.vodhistory (pk_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , channel VARCHAR(500) NOT NULL  UNIQUE )");
            database.execSQL("CREATE TABLE IF NOT EXISTS main.serieshistory (pk_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , channel VARCHAR(500) NOT NULL  UNIQUE )");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return database != null && database.isOpen();
    }

    private Vector<String> read(String table) {
        Vector<String> entries = new Vector<>();
        if (isOpen()) {
            Cursor cursor = database.rawQuery("SELECT channel FROM main." + table + " ORDER BY pk_id", null);
            while (cursor.moveToNext()) {
                entries.add(cursor.getString(0));
            }
            cursor.close();
        }
        return entries;
    }

    private void write(String table, String entry) {
        if (isOpen()) {
            database.execSQL("INSERT OR IGNORE INTO main." + table + " (channel) VALUES(?)", new Object[]{entry});
        }
    }

    /** Watched movies, oldest first. */
    public Vector<String> getEntries() {
        return read("vodhistory");
    }

    public void addEntry(String entry) {
        write("vodhistory", entry);
    }

    public void removeEntry(String entry) {
        if (isOpen()) {
            database.delete("main.vodhistory", "channel = ?", new String[]{entry});
        }
    }

    /** Watched series, oldest first. */
    public Vector<String> getAll() {
        return read("serieshistory");
    }

    public Vector<String> getFavourites() {
        return getAll();
    }

    public void add(String entry) {
        write("serieshistory", entry);
    }

    public void addFavourite(String entry) {
        add(entry);
    }

    /** The DRM session manager for an item: none is needed, so this provider itself. */
    public HistoryDatabase get(Object mediaItem) {
        return this;
    }

    public HistoryDatabase getDrmSession(Object mediaItem) {
        return get(mediaItem);
    }

    public HistoryDatabase createDrm(Object mediaItem) {
        return get(mediaItem);
    }

    public HistoryDatabase getDrmManager(Object mediaItem) {
        return get(mediaItem);
    }

    public HistoryDatabase forItem(Object mediaItem) {
        return get(mediaItem);
    }
}
