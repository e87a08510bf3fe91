/*
 * Keeps named channel lists in SQLite, one table per list and one row per Channel. Each public
 * operation normalises the list name, calls ensureTable so the table exists, and addresses it
 * through quoteIdentifier. Channels are added with addChannel, removed by chId and tested with
 * isFavorite, and they are read back either as Channel objects or as bare ids.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Vector;

/**
 * Tables are created on demand by ensureTable, and onCreate and onUpgrade do no work.
 */
public final class ChannelDatabase extends SQLiteOpenHelper {
    public ChannelDatabase(Context context) {
        super(context, "favtvchannelsdb110", (SQLiteDatabase.CursorFactory) null, 2);
    }

    /**
     * Scans the rows and stops at the first whose chId equals channelId, so an empty or newly
     * created table gives false. chId is a TEXT column, and getInt turns the stored text back into
     * a number for the comparison.
     */
    public final boolean isFavorite(int channelId, String name) {
        // Each name gets its own table; separator characters are stripped from the table name
        String tableName = name.replaceAll("[-,.:/+_]", "");
        // For example "Sports-HD/1" and "SportsHD1" both resolve to the same table, SportsHD1.
        ensureTable(tableName);
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(StringUtil.concat("SELECT * FROM ", quoteIdentifier(tableName)), new String[0]);
        boolean found = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (true) {
                    if (cursor.getInt(cursor.getColumnIndex("chId")) == channelId) {
                        found = true;
                        break;
                    } else if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();
        }
        cursor.close();
        readableDatabase.close();
        return found;
    }

    /**
     * Runs CREATE TABLE only when sqlite_master has no entry with this name, and IF NOT EXISTS
     * makes a repeated creation harmless. The name must already be normalised, because the lookup
     * compares it exactly as given. Every column except the autoincrement id is TEXT.
     */
    public final void ensureTable(String tableName) {
        boolean exists;
        Cursor cursor = getReadableDatabase().rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{tableName});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                exists = true;
            } else {
                exists = false;
            }
            cursor.close();
        } else {
            exists = false;
        }
        if (!exists) {
            ChannelUtils.execSql("CREATE TABLE IF NOT EXISTS ", quoteIdentifier(tableName), "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, chId TEXT, chNumber TEXT, chName TEXT, chLogo TEXT, chArchive TEXT, chArchiveDuration TEXT, chStreamUrl TEXT, chTempUrl TEXT, chlinkid TEXT, chcategory TEXT, chCategoryID TEXT )", getWritableDatabase());
        }
    }

    /**
     * Wraps the name in double quotes and doubles any inner quote, so my"list becomes "my""list".
     * SQLite then reads it as one identifier even if it holds spaces or keywords.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Deletes every row whose chId matches channel.id as a string, so duplicates from repeated
     * addChannel calls all go at once. If no row matches, nothing is deleted.
     */
    public final void removeChannel(Channel channel, String name) {
        String tableName = name.replaceAll("[-,.:/+_]", "");
        ensureTable(tableName);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.delete(quoteIdentifier(tableName), "chId = ?", new String[]{String.valueOf(channel.id)});
        writableDatabase.close();
    }

    /**
     * Builds one Channel per row in table order. chArchiveDuration and chlinkid must hold integer
     * text, because Integer.parseInt throws on anything else and nothing here catches it. tempUrl
     * is true only for the exact text "true".
     */
    public final Vector getChannels(String name) {
        String tableName = name.replaceAll("[-,.:/+_]", "");
        ensureTable(tableName);
        Vector vector = new Vector();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(ChannelUtils.buildQuery(vector, "SELECT * FROM ", quoteIdentifier(tableName)), new String[0]);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Channel channel = new Channel();
                    channel.id = cursor.getInt(cursor.getColumnIndex("chId"));
                    channel.number = cursor.getString(cursor.getColumnIndex("chNumber"));
                    channel.name = cursor.getString(cursor.getColumnIndex("chName"));
                    channel.logo = cursor.getString(cursor.getColumnIndex("chLogo"));
                    channel.archive = cursor.getString(cursor.getColumnIndex("chArchive"));
                    channel.archiveDuration = Integer.parseInt(cursor.getString(cursor.getColumnIndex("chArchiveDuration")));
                    channel.linkId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("chlinkid")));
                    channel.category = cursor.getString(cursor.getColumnIndex("chcategory"));
                    channel.categoryId = cursor.getString(cursor.getColumnIndex("chCategoryID"));
                    channel.streamUrl = cursor.getString(cursor.getColumnIndex("chStreamUrl"));
                    if (cursor.getString(cursor.getColumnIndex("chTempUrl")).equals("true")) {
                        channel.tempUrl = true;
                    } else {
                        channel.tempUrl = false;
                    }
                    // note and position have no column, so they get fixed defaults.
                    channel.note = "";
                    channel.position = 0;
                    // Also registers each loaded channel in the shared Channel.byNumber map under
                    // its number. A failure there is ignored, so the channel is still returned.
                    try {
                        Channel.byNumber.put(channel.number, channel);
                    } catch (Exception e) {
                    }
                    vector.add(channel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        cursor.close();
        readableDatabase.close();
        return vector;
    }

    /**
     * Returns the chId of each row as an Integer in table order. An empty table gives an empty
     * Vector.
     */
    public final Vector getChannelIds(String name) {
        String tableName = name.replaceAll("[-,.:/+_]", "");
        ensureTable(tableName);
        Vector vector = new Vector();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(ChannelUtils.buildQuery(vector, "SELECT * FROM ", quoteIdentifier(tableName)), new String[0]);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    vector.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("chId"))));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        cursor.close();
        readableDatabase.close();
        return vector;
    }

    /**
     * Inserts a new row without checking for an existing chId, so adding the same channel twice
     * stores two rows. Any exception is printed and leaves the channel unstored.
     */
    public final void addChannel(Channel channel, String name) {
        SQLiteDatabase database;
        try {
            String tableName = name.replaceAll("[-,.:/+_]", "");
            ensureTable(tableName);
            database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("chId", Integer.valueOf(channel.id));
            contentValues.put("chNumber", channel.number);
            contentValues.put("chName", channel.name);
            contentValues.put("chLogo", channel.logo);
            contentValues.put("chArchive", channel.archive);
            contentValues.put("chArchiveDuration", Integer.valueOf(channel.archiveDuration));
            contentValues.put("chlinkid", Integer.valueOf(channel.linkId));
            contentValues.put("chcategory", channel.category);
            contentValues.put("chCategoryID", channel.categoryId);
            if (channel.tempUrl) {
                contentValues.put("chTempUrl", "true");
                contentValues.put("chStreamUrl", channel.streamUrl);
            } else {
                contentValues.put("chTempUrl", "true");
                // Use the URL part of the raw entry; fall back to the stored stream URL
                try {
                    String rawUrl = channel.rawUrl;
                    contentValues.put("chStreamUrl", rawUrl.substring(rawUrl.indexOf("http")).trim().replace(" ", ""));
                } catch (Exception e) {
                    contentValues.put("chStreamUrl", channel.streamUrl);
                }
            }
            database.insert(quoteIdentifier(tableName), (String) null, contentValues);
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
