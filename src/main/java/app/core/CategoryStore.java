package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Vector;

/**
 * Stores ordered lists of category names, one table per list. The list name is a fixed table
 * ("cattable", "movieptable", ...) for the hidden-category sets, or a playlist/portal key for the
 * saved category orders. The mode picks the database file, so each kind of list keeps its own
 * tables. Rows keep insertion order.
 */
public class CategoryStore extends SQLiteOpenHelper {
    public final int mode;

    public CategoryStore(Context context, int mode) {
        super(context, "f2categories" + mode + ".db", null, 1);
        this.mode = mode;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Separator characters are dropped and the name quoted, as ChannelDatabase does. */
    public static String tableOf(String listName) {
        String name = String.valueOf(listName).replaceAll("[-,.:/+_]", "");
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private SQLiteDatabase open(String listName) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableOf(listName) + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT)");
        return db;
    }

    /** Every name of the list, in the order they were added. */
    public synchronized Vector<String> getEntries(String listName) {
        Vector<String> names = new Vector<>();
        try {
            Cursor cursor = open(listName).rawQuery("SELECT name FROM " + tableOf(listName) + " ORDER BY id", null);
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return names;
    }

    public synchronized void addEntry(String name, String listName) {
        try {
            ContentValues values = new ContentValues();
            values.put("name", name);
            open(listName).insert(tableOf(listName), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void addEntries(Vector names, String listName) {
        for (Object name : names) {
            addEntry((String) name, listName);
        }
    }

    /** Removes every row holding this name. */
    public synchronized void removeEntry(String name, String listName) {
        try {
            open(listName).delete(tableOf(listName), "name = ?", new String[]{name});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void clear(String listName) {
        try {
            open(listName).delete(tableOf(listName), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void dropTable(String listName) {
        try {
            getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + tableOf(listName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The groups a live screen lists as its edit-groups page left them: My Collection, then groups
     * in the order saved under the active playlist (order; groups not saved yet after them),
     * without those hidden in hiddenTable (entries: the playlist name followed by the group name).
     */
    public static Vector listedGroups(Context context, Vector groups, CategoryStore order, CategoryStore hidden, String hiddenTable) {
        Vector listed = new Vector();
        listed.add(context.getResources().getString(com.torlarex.f2classic.R.string.my_collection));
        Vector hiddenNames = hidden.getEntries(hiddenTable);
        Vector ordered = new Vector(order.getGroups(AppConfig.activePlaylistName));
        ordered.addAll(groups);
        for (Object name : ordered) {
            if (groups.contains(name) && !listed.contains(name) && !hiddenNames.contains(AppConfig.activePlaylistName + name)) {
                listed.add(name);
            }
        }
        return listed;
    }

    // The callers read and write the lists under these names.
    public Vector<String> getList(String listName) { return getEntries(listName); }
    public Vector<String> getTable(String listName) { return getEntries(listName); }
    public Vector<String> getTableEntries(String listName) { return getEntries(listName); }
    public Vector<String> readTable(String listName) { return getEntries(listName); }
    public Vector<String> getAll(String listName) { return getEntries(listName); }
    public Vector<String> loadPaths(String listName) { return getEntries(listName); }
    public Vector<String> loadTable(String listName) { return getEntries(listName); }
    public Vector<String> getCategoryIds(String listName) { return getEntries(listName); }
    public Vector<String> getCategories(String listName) { return getEntries(listName); }
    public Vector<String> getGroups(String listName) { return getEntries(listName); }
    public Vector<String> getGroup(String listName) { return getEntries(listName); }
    public Vector<String> getOrder(String listName) { return getEntries(listName); }
    public Vector<String> loadOrder(String listName) { return getEntries(listName); }

    public void addCategory(String name, String listName) { addEntry(name, listName); }
    public void addGroup(String name, String listName) { addEntry(name, listName); }
    public void addItem(String name, String listName) { addEntry(name, listName); }

    public void addCategories(Vector names, String listName) { addEntries(names, listName); }
    public void addGroups(Vector names, String listName) { addEntries(names, listName); }
    public void saveGroups(Vector names, String listName) { addEntries(names, listName); }
    public void saveGroup(Vector names, String listName) { addEntries(names, listName); }
    public void saveOrder(Vector names, String listName) { addEntries(names, listName); }
    public void saveAll(Vector names, String listName) { addEntries(names, listName); }
    public void addAll(Vector names, String listName) { addEntries(names, listName); }

    public void removeCategory(String name, String listName) { removeEntry(name, listName); }
    public void removeGroup(String name, String listName) { removeEntry(name, listName); }
    public void removeItem(String name, String listName) { removeEntry(name, listName); }
    public void remove(String name, String listName) { removeEntry(name, listName); }

    public void clearCategories(String listName) { clear(listName); }
    public void clearGroups(String listName) { clear(listName); }
    public void clearGroup(String listName) { clear(listName); }
    public void clearOrder(String listName) { clear(listName); }
    public void deleteEntries(String listName) { clear(listName); }
}
