package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Vector;

/**
 * The saved MAC portals (GenericPortal: name, address, type) in an SQLite file under the app's
 * private files directory. KeyPadClickListener reads it to refuse a name or address already in use.
 */
public final class PortalDatabase {

    public static PortalDatabase instance;
    public SQLiteDatabase database;
    public final Context context;

    public PortalDatabase(Context context) {
        this.context = context;
    }

    public static synchronized PortalDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PortalDatabase(context);
        }
        return instance;
    }

    public synchronized boolean openDatabase() {
        if (this.database == null || !this.database.isOpen()) {
            this.database = SQLiteDatabase.openOrCreateDatabase(new File(context.getFilesDir(), "portals.db"), null);
            this.database.execSQL("CREATE TABLE IF NOT EXISTS main.portals (pk_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name VARCHAR(100) NOT NULL, address VARCHAR(500) NOT NULL, portal_type VARCHAR(50))");
        }
        return this.database != null && this.database.isOpen();
    }

    /** One column of every row, or of the rows whose column differs from except when not null. */
    public synchronized Vector readColumn(String column, String except) {
        Vector values = new Vector();
        if (openDatabase()) {
            Cursor cursor = except == null
                    ? this.database.rawQuery("SELECT " + column + " FROM main.portals", null)
                    : this.database.rawQuery("SELECT " + column + " FROM main.portals WHERE " + column + "<>?", new String[]{except});
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
            cursor.close();
        }
        return values;
    }

    public Vector getAllAddresses() {
        return readColumn("address", null);
    }

    /** The names of the other portals than the one named name. */
    public Vector getNames(String name) {
        return readColumn("name", name == null ? "" : name);
    }

    /** The addresses of the other portals than the one at address. */
    public Vector getAddresses(String address) {
        return readColumn("address", address == null ? "" : address);
    }

    /** Reads every saved portal into GenericPortal.portals, in row order. */
    public synchronized void loadPortals() {
        synchronized (GenericPortal.portals) {
            GenericPortal.portals.clear();
            if (!openDatabase()) {
                return;
            }
            Cursor cursor = this.database.rawQuery("SELECT pk_id, name, address, portal_type FROM main.portals ORDER BY pk_id", null);
            while (cursor.moveToNext()) {
                GenericPortal portal = new GenericPortal();
                portal.id = cursor.getString(0);
                portal.name = cursor.getString(1);
                portal.portalName = portal.name;
                portal.displayName = portal.name;
                portal.address = cursor.getString(2);
                portal.portalType = cursor.getString(3);
                GenericPortal.portals.add(portal);
            }
            cursor.close();
        }
    }

    /** Inserts the portal (no id yet) or updates its row. */
    public synchronized void savePortal(GenericPortal portal) {
        if (!openDatabase()) {
            return;
        }
        if (portal.id == null || portal.id.isEmpty()) {
            this.database.execSQL("INSERT INTO main.portals (name, address, portal_type) VALUES (?, ?, ?)",
                    new Object[]{portal.name, portal.address, portal.portalType});
        } else {
            this.database.execSQL("UPDATE main.portals SET name=?, address=?, portal_type=? WHERE pk_id=?",
                    new Object[]{portal.name, portal.address, portal.portalType, portal.id});
        }
    }

    public synchronized void deletePortal(String id) {
        if (openDatabase()) {
            this.database.execSQL("DELETE FROM main.portals WHERE pk_id=?", new Object[]{id});
        }
    }
}
