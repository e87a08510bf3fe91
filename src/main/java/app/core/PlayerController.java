/*
 * Keeps a recall history of up to ten channels in a local SQLite database named
 * "StalkerRecallDB100". Tables are not created in onCreate; instead, every public method first
 * strips the characters - , . : / + _ from the table name and calls ensureTable, which creates the
 * table with a fixed channel schema if it is missing. addToHistory uses containsChannel to skip
 * duplicates and getFirstChannelId to evict the first row when full, and loadHistory reads rows
 * back in reverse cursor order into Channel3 objects. Each call opens and closes its own database
 * handle.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Vector;

public final class PlayerController extends SQLiteOpenHelper {
    /**
     * Version 1 with empty onCreate and onUpgrade, so the schema comes only from ensureTable.
     */
    public PlayerController(Context context) {
        super(context, "StalkerRecallDB100", (SQLiteDatabase.CursorFactory) null, 1);
    }

    // Whether the table already holds a row with the given chId
    public final boolean containsChannel(int channelId, String table) {
        // The same character stripping is applied in every method so the names match; for example
        // "recall_history" becomes "recallhistory".
        String cleanTable = table.replaceAll("[-,.:/+_]", "");
        ensureTable(cleanTable);
        boolean found = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            // Reads every row and compares in Java instead of filtering in SQL; chId is a TEXT
            // column, and getInt converts it for the comparison.
            Cursor cursor = db.rawQuery("SELECT * FROM " + cleanTable, new String[0]);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (true) {
                        if (cursor.getInt(cursor.getColumnIndex("chId")) == channelId) {
                            found = true;
                            break;
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
                cursor.close();
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return found;
    }

    // Creates the table if sqlite_master does not list it yet
    public final void ensureTable(String table) {
        boolean exists = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            // Any matching row in sqlite_master means the table exists; a query error leaves
            // exists false.
            Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{table});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    exists = true;
                    cursor.close();
                } else {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!exists) {
            SQLiteDatabase db2 = getWritableDatabase();
            // IF NOT EXISTS keeps this from failing when the lookup errored even though the table
            // is present. Every column except the autoincrement id is TEXT, so numbers are stored
            // as text.
            db2.execSQL("CREATE TABLE IF NOT EXISTS " + table +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, chId TEXT, chNumber TEXT, chName TEXT, chLogo TEXT, chArchive TEXT, chArchiveDuration TEXT, chStreamUrl TEXT, chTempUrl TEXT, chlinkid TEXT, chcategory TEXT, chCategoryID TEXT" +
                " )");
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    // Returns the chId of the first (oldest) row, or 0 if the table is empty
    public final int getFirstChannelId(String table) {
        // No try block here: database errors propagate to the caller, which in addToHistory
        // catches them.
        String cleanTable = table.replaceAll("[-,.:/+_]", "");
        ensureTable(cleanTable);
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(DebugLog.concat("SELECT * FROM ", cleanTable), new String[0]);
        int result = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // With no ORDER BY, the result is whatever row the cursor yields first, which
                // addToHistory treats as the one to evict.
                result = cursor.getInt(cursor.getColumnIndex("chId"));
            }
            cursor.close();
        }
        cursor.close();
        db.close();
        return result;
    }

    // Loads the recall history, newest entry first
    public final Vector<Channel3> loadHistory() {
        Channel3 chanll;
        Vector<Channel3> vector = new Vector<>();
        try {
            String cleanTable = "recallhistory".replaceAll("[-,.:/+_]", "");
            ensureTable(cleanTable);
            SQLiteDatabase db = getReadableDatabase();
            vector.clear();
            Cursor cursor = db.rawQuery("SELECT * FROM " + cleanTable, new String[0]);
            if (cursor != null) {
                // Walking from moveToLast back with moveToPrevious reverses the cursor order, so
                // the last stored row comes first in the vector.
                if (cursor.moveToLast()) {
                    do {
                        chanll = new Channel3();
                        chanll.id = cursor.getInt(cursor.getColumnIndex("chId"));
                        chanll.number = cursor.getString(cursor.getColumnIndex("chNumber"));
                        chanll.name = cursor.getString(cursor.getColumnIndex("chName"));
                        chanll.logo = cursor.getString(cursor.getColumnIndex("chLogo"));
                        chanll.archive = cursor.getString(cursor.getColumnIndex("chArchive"));
                        // parseInt throws on a null or non-numeric value; the outer catch then
                        // ends the load and returns the channels added so far.
                        chanll.archiveDuration = Integer.parseInt(cursor.getString(cursor.getColumnIndex("chArchiveDuration")));
                        chanll.linkId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("chlinkid")));
                        chanll.category = cursor.getString(cursor.getColumnIndex("chcategory"));
                        chanll.categoryId = cursor.getString(cursor.getColumnIndex("chCategoryID"));
                        chanll.streamUrl = cursor.getString(cursor.getColumnIndex("chStreamUrl"));
                        // Only the exact string "true" sets tempUrl; a null column throws here and
                        // ends the load like a parse failure.
                        if (cursor.getString(cursor.getColumnIndex("chTempUrl")).equals("true")) {
                            chanll.tempUrl = true;
                        } else {
                            chanll.tempUrl = false;
                        }
                        // Description and position are not stored, so they are reset to empty and
                        // zero.
                        chanll.description = "";
                        chanll.position = 0;
                        try {
                            // Registers each channel in the shared Channel3.byNumber map keyed by
                            // number; a later row with the same number replaces an earlier one
                            // there, and failures here do not stop the load.
                            Channel3.byNumber.put(chanll.number, chanll);
                        } catch (Exception ignored) {
                        }
                        vector.add(chanll);
                    } while (cursor.moveToPrevious());
                }
                cursor.close();
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vector;
    }

    // Adds a channel unless present; at 10 entries the oldest one is dropped first
    public final void addToHistory(Channel3 chanll) {
        try {
            String cleanTable = "recallhistory".replaceAll("[-,.:/+_]", "");
            ensureTable(cleanTable);
            // Duplicates are matched by chId only; an existing row is left as it is, not
            // refreshed.
            if (containsChannel(chanll.id, cleanTable)) {
                return;
            }
            String cleanTable2 = cleanTable.replaceAll("[-,.:/+_]", "");
            ensureTable(cleanTable2);
            SQLiteDatabase db = getReadableDatabase();
            // The row count decides eviction: with 10 or more rows the first row's chId is deleted
            // before inserting, so a full table of 10 stays at 10.
            long count = DatabaseUtils.queryNumEntries(db, cleanTable2);
            db.close();
            String setting = AppConfig.setting;
            if (count >= 10L) {
                int firstId = getFirstChannelId(cleanTable);
                try {
                    String t = cleanTable.replaceAll("[-,.:/+_]", "");
                    ensureTable(t);
                    SQLiteDatabase db2 = getWritableDatabase();
                    // Deletes every row with that chId, normally one row since addToHistory skips
                    // chIds already present.
                    db2.delete(t, "chId = ?", new String[]{String.valueOf(firstId)});
                    db2.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SQLiteDatabase db3 = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("chId", Integer.valueOf(chanll.id));
            values.put("chNumber", chanll.number);
            values.put("chName", chanll.name);
            values.put("chLogo", chanll.logo);
            values.put("chArchive", chanll.archive);
            values.put("chArchiveDuration", Integer.valueOf(chanll.archiveDuration));
            values.put("chlinkid", Integer.valueOf(chanll.linkId));
            values.put("chcategory", chanll.category);
            values.put("chCategoryID", chanll.categoryId);
            // Without a temp URL the stream URL is cut from the first "http" in the raw URL,
            // falling back to the stored stream URL
            if (chanll.tempUrl) {
                values.put("chTempUrl", "true");
                values.put("chStreamUrl", chanll.streamUrl);
            } else {
                values.put("chTempUrl", "true");
                try {
                    String p = chanll.rawUrl;
                    // If rawUrl lacks "http", indexOf returns -1 and substring throws, as does a
                    // null rawUrl, sending control to the fallback; otherwise all spaces are
                    // removed, so "x http a b" stores "httpab".
                    int httpIndex = p.indexOf("http");
                    values.put("chStreamUrl", p.substring(httpIndex).trim().replace(" ", ""));
                } catch (Exception e) {
                    values.put("chStreamUrl", chanll.streamUrl);
                }
            }
            db3.insert(cleanTable2, null, values);
            db3.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes all rows but keeps the table, so the next load returns an empty vector.
     */
    public final void clearHistory() {
        String t = "recallhistory".replaceAll("[-,.:/+_]", "");
        ensureTable(t);
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + t);
        db.close();
    }
}
