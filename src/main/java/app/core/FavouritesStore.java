package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONObject;

/**
 * Favourite or watched items (Stalker series here; movies in FavouritesManager, Xtream items in
 * DbHelper), one table per playlist/portal name as ChannelDatabase keeps its channels. A row holds
 * the item id in chId, its name, its class and its public fields as JSON, so reading gives back
 * an equal object. The kind and the mode (0 favourites, 1 history, ...) pick the database file.
 */
public class FavouritesStore extends SQLiteOpenHelper {
    public final int mode;

    public FavouritesStore(Context context, int mode) {
        this(context, mode, "series");
    }

    protected FavouritesStore(Context context, int mode, String kind) {
        super(context, "f2" + kind + "favourites" + mode + ".db", null, 1);
        this.mode = mode;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The quoted table of a profile: separator characters dropped, as ChannelDatabase does. */
    public String getTableName(String profile) {
        String name = "fav" + String.valueOf(profile).replaceAll("[-,.:/+_]", "");
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public String tableName(String profile) {
        return getTableName(profile);
    }

    /** Creates the table when it does not exist yet. */
    public void ensureTable(String table) {
        getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + table
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, chId TEXT, chName TEXT, chType TEXT, chData TEXT)");
    }

    public void createTable(String table) {
        ensureTable(table);
    }

    public void resetTable(String table) {
        ensureTable(table);
    }

    /** The id an item is stored under. */
    public static String idOf(Object item) {
        if (item instanceof Movie) {
            Movie movie = (Movie) item;
            return movie.streamId != null ? movie.streamId : String.valueOf(movie.id);
        }
        if (item instanceof SeriesItem) {
            return ((SeriesItem) item).id;
        }
        if (item instanceof VodStream) {
            return ((VodStream) item).streamId;
        }
        if (item instanceof ChannelItem) {
            return ((ChannelItem) item).streamId;
        }
        return String.valueOf(item);
    }

    /** The name an item is listed under. */
    public static String nameOf(Object item) {
        return item instanceof Channel3 ? ((Channel3) item).name
                : item instanceof SeriesItem ? ((SeriesItem) item).name
                : item instanceof VodStream ? ((VodStream) item).name
                : item instanceof ChannelItem ? ((ChannelItem) item).name : String.valueOf(item);
    }

    /** Adds the item unless one with its id is already stored. */
    public synchronized void add(Object item, String profile) {
        try {
            String table = getTableName(profile);
            ensureTable(table);
            String id = idOf(item);
            if (contains(id, profile)) {
                return;
            }
            JSONObject data = new JSONObject();
            for (Field field : item.getClass().getFields()) {
                int mods = field.getModifiers();
                Class type = field.getType();
                if (!Modifier.isStatic(mods) && !Modifier.isFinal(mods)
                        && (type == String.class || type == int.class || type == long.class || type == boolean.class)) {
                    Object value = field.get(item);
                    if (value != null) {
                        data.put(field.getName(), value);
                    }
                }
            }
            ContentValues values = new ContentValues();
            values.put("chId", id);
            values.put("chName", nameOf(item));
            values.put("chType", item.getClass().getName());
            values.put("chData", data.toString());
            getWritableDatabase().insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void remove(Object item, String profile) {
        removeId(idOf(item), profile);
    }

    public synchronized void removeId(String id, String profile) {
        try {
            String table = getTableName(profile);
            ensureTable(table);
            getWritableDatabase().delete(table, "chId = ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized boolean contains(String id, String profile) {
        boolean found = false;
        try {
            String table = getTableName(profile);
            ensureTable(table);
            Cursor cursor = getReadableDatabase().rawQuery("SELECT chId FROM " + table + " WHERE chId = ?", new String[]{String.valueOf(id)});
            found = cursor.getCount() > 0;
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return found;
    }

    /** The stored items, oldest first. */
    public synchronized Vector getAll(String profile) {
        Vector items = new Vector();
        try {
            String table = getTableName(profile);
            ensureTable(table);
            Cursor cursor = getReadableDatabase().rawQuery("SELECT chType, chData FROM " + table + " ORDER BY id", null);
            while (cursor.moveToNext()) {
                Object item = Class.forName(cursor.getString(0)).newInstance();
                JSONObject data = new JSONObject(cursor.getString(1));
                Iterator keys = data.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    try {
                        Field field = item.getClass().getField(key);
                        Class type = field.getType();
                        field.set(item, type == int.class ? Integer.valueOf(data.getInt(key))
                                : type == long.class ? Long.valueOf(data.getLong(key))
                                : type == boolean.class ? Boolean.valueOf(data.getBoolean(key)) : data.getString(key));
                    } catch (Exception ignored) {
                    }
                }
                items.add(item);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /** The ids of the stored items, oldest first. */
    public synchronized Vector getIds(String profile) {
        Vector ids = new Vector();
        try {
            String table = getTableName(profile);
            ensureTable(table);
            Cursor cursor = getReadableDatabase().rawQuery("SELECT chId FROM " + table + " ORDER BY id", null);
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    public synchronized void deleteAll(String profile) {
        try {
            String table = getTableName(profile);
            ensureTable(table);
            getWritableDatabase().delete(table, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The callers use these names for the same reads and writes.
    public Vector getFavourites(String profile) { return getAll(profile); }
    public Vector getFavorites(String profile) { return getAll(profile); }
    public Vector getHistory(String profile) { return getAll(profile); }
    public Vector getItems(String profile) { return getAll(profile); }
    public Vector getFavouriteIds(String profile) { return getAll(profile); }
    public Vector getHistoryIds(String profile) { return getAll(profile); }
    public boolean isFavourite(String id, String profile) { return contains(id, profile); }
    public boolean isFavourite(int id, String profile) { return contains(String.valueOf(id), profile); }
    public void insert(Object item, String profile) { add(item, profile); }
    public void addFavourite(Object item, String profile) { add(item, profile); }
    public void removeFavourite(Object item, String profile) { remove(item, profile); }
    public void addSeriesFavourite(Object item, String profile) { add(item, profile); }
    public void removeSeriesFavourite(Object item, String profile) { remove(item, profile); }
    public void clearHistory(String profile) { deleteAll(profile); }
}
