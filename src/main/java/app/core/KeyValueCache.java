package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Vector;

/**
 * Resume points of watched items: for each name the position (TIME) and the total duration, in
 * ms, in the table recent. The players write them and the screens read them whichever mode they
 * were built with, so every mode opens the one file. Values come back as text, "0" when none is
 * stored.
 */
public class KeyValueCache {
    public final Context context;
    public final int mode;
    /** The open database, or null before the first isOpen. */
    public SQLiteDatabase database;

    public KeyValueCache(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /** Opens the database once, creating the table; false when it can't be opened. */
    public synchronized boolean isOpen() {
        if (database != null && database.isOpen()) {
            return true;
        }
        try {
            database = SQLiteDatabase.openOrCreateDatabase(new File(context.getFilesDir(), "recent.sqlite"), null);
            database.execSQL("CREATE TABLE IF NOT EXISTS recent (NAME VARCHAR(500) PRIMARY KEY NOT NULL, TIME VARCHAR(50), DURATION VARCHAR(50))");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return database != null && database.isOpen();
    }

    /** Names that have a resume point, in the order they were first stored. */
    public synchronized Vector<String> keys() {
        Vector<String> names = new Vector<>();
        if (isOpen()) {
            Cursor cursor = database.rawQuery("SELECT NAME FROM recent ORDER BY rowid", null);
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
            cursor.close();
        }
        return names;
    }

    private synchronized String read(String column, String name) {
        String value = "0";
        if (isOpen()) {
            Cursor cursor = database.rawQuery("SELECT " + column + " FROM recent WHERE NAME=?", new String[]{name});
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                value = cursor.getString(0);
            }
            cursor.close();
        }
        return value;
    }

    public String getPosition(String name) {
        return read("TIME", name);
    }

    public String getDuration(String name) {
        return read("DURATION", name);
    }

    // The screens read the same values under these names.
    public Vector<String> getKeys() { return keys(); }
    public Vector<String> getNames() { return keys(); }
    public Vector<String> names() { return keys(); }
    public String position(String name) { return getPosition(name); }
    public String moviePosition(String name) { return getPosition(name); }
    public String seekDuration(String name) { return getPosition(name); }
    public String episodeSeekDuration(String name) { return getPosition(name); }
    public String getSavedPosition(String name) { return getPosition(name); }
    public String duration(String name) { return getDuration(name); }
    public String movieDuration(String name) { return getDuration(name); }
    public String totalDuration(String name) { return getDuration(name); }
    public String episodeTotalDuration(String name) { return getDuration(name); }
    public String getTotalDuration(String name) { return getDuration(name); }
    public String getTotal(String name) { return getDuration(name); }

    /** Stores where name was left: position and duration in ms. */
    public synchronized void save(String name, long position, long duration) {
        if (isOpen()) {
            database.execSQL("INSERT OR REPLACE INTO recent (NAME, TIME, DURATION) VALUES (?, ?, ?)",
                    new Object[]{name, String.valueOf(position), String.valueOf(duration)});
        }
    }

    /** Drops the resume point of name. */
    public synchronized void deleteRecent(String name) {
        if (isOpen()) {
            database.delete("recent", "NAME=?", new String[]{name});
        }
    }

    public void removeRecent(String name) { deleteRecent(name); }
}
