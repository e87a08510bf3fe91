/*
 * Keeps favourite channel lists in SQLite, one table per list name, and creates each table on
 * first use rather than in onCreate. Each of the four channel methods strips the characters - , .
 * : / + _ from the given name, calls ensureTable with the result, then opens the database, works
 * on it and closes it again. insertChannel writes the fields of a Channel as a row, and
 * getChannels, getChannelNames and hasChannel read rows back from that table.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Vector;

public final class FavRadioDatabase extends SQLiteOpenHelper {
	public FavRadioDatabase(Context context) {
		// Database file name and schema version 2; onCreate and onUpgrade do nothing, so tables
		// come only from ensureTable.
		super(context, "FavRadioDB1212", null, 2);
	}

	public final boolean hasChannel(final int channelId, final String tableName) {
		// For example "My-List_1.a" becomes "MyList1a"; two names that differ only in these
		// characters share one table.
		String tableName2 = tableName.replaceAll("[-,.:/+_]", "");
		ensureTable(tableName2);
		final SQLiteDatabase readableDatabase = getReadableDatabase();
		final String query = StringUtil.concat("SELECT * FROM ", tableName2);
		boolean found = false;
		final Cursor rawQuery = readableDatabase.rawQuery(query, new String[0]);
		if (rawQuery != null) {
			if (rawQuery.moveToFirst()) {
				do {
					// Scans the rows in order, comparing chId as an int and stopping at the first
					// match; an empty table gives false.
					if (rawQuery.getInt(rawQuery.getColumnIndex("chId")) == channelId) {
						found = true;
						break;
					}
				} while (rawQuery.moveToNext());
			}
			rawQuery.close();
		}
		rawQuery.close();
		readableDatabase.close();
		return found;
	}

	@Override
	public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
	}

	// Creates the table unless sqlite_master already lists it.
	public final void ensureTable(String tableName) {
		// The table name is bound as a parameter here, so it must match exactly; a count above
		// zero means the table exists.
		Cursor cursor = getReadableDatabase().rawQuery(
				"select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[] {tableName});
		boolean exists = false;
		if (cursor != null) {
			int count = cursor.getCount();
			cursor.close();
			if (count > 0) {
				exists = true;
			}
		}

		if (!exists) {
			ChannelUtils.execSql("CREATE TABLE IF NOT EXISTS ", tableName,
					"(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, chId TEXT, chNumber TEXT, chName TEXT, chStreamUrl TEXT,chTempUrl TEXT)",
					getWritableDatabase());
		}

	}

	public final Vector getChannels(String tableName) {
		tableName = tableName.replaceAll("[-,.:/+_]", "");
		this.ensureTable(tableName);
		Vector list = new Vector<>();
		SQLiteDatabase dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(ChannelUtils.join(list, "SELECT * FROM ", tableName), new String[0]);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					Channel channel = new Channel();
					channel.id = cursor.getInt(cursor.getColumnIndex("chId"));
					channel.channelNumber = cursor.getString(cursor.getColumnIndex("chNumber"));
					channel.name = cursor.getString(cursor.getColumnIndex("chName"));
					channel.streamUrl = cursor.getString(cursor.getColumnIndex("chStreamUrl"));
					// insertChannel always stores "true" or "false", so this string compare turns
					// the column back into the boolean.
					if (cursor.getString(cursor.getColumnIndex("chTempUrl")).equals("true")) {
						channel.tempUrl = true;
					} else {
						channel.tempUrl = false;
					}

					list.add(channel);
				} while (cursor.moveToNext());
			}

			cursor.close();
		}

		cursor.close();
		dbase.close();
		return list;
	}

	public final Vector getChannelNames(String tableName) {
		tableName = tableName.replaceAll("[-,.:/+_]", "");
		this.ensureTable(tableName);
		Vector list = new Vector<>();
		SQLiteDatabase dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(ChannelUtils.join(list, "SELECT * FROM ", tableName), new String[0]);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					// Collects only the chName strings, in row order, rather than Channel objects.
					list.add(cursor.getString(cursor.getColumnIndex("chName")));
				} while (cursor.moveToNext());
			}

			cursor.close();
		}

		cursor.close();
		dbase.close();
		return list;
	}

	public final void insertChannel(Channel channel, String tableName) {
		tableName = tableName.replaceAll("[-,.:/+_]", "");
		this.ensureTable(tableName);
		SQLiteDatabase dbase = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		// chId goes in as an Integer and tempUrl as the text "true" or "false", which is how
		// getChannels reads them back.
		initialValues.put("chId", Integer.valueOf(channel.id));
		initialValues.put("chNumber", channel.channelNumber);
		initialValues.put("chName", channel.name);
		initialValues.put("chStreamUrl", channel.streamUrl);
		initialValues.put("chTempUrl", channel.tempUrl ? "true" : "false");
		dbase.insert(tableName, null, initialValues);
		dbase.close();
	}
}
