/*
 * Stores a fixed-size list of player portals in an SQLite file under the app's private files
 * directory and turns its rows into PlaylistPortal objects. Every public method first calls
 * openDatabase, which opens the file lazily and, only when the file did not exist yet, creates the
 * serversplayer and channelsplayer tables and seeds rows 1 to 5 with an empty server. The readers
 * all scan the whole serversplayer table and differ only in what they keep: rows with a non-empty
 * server, every row, ids or URLs. getAllServers and getServerEntries also rebuild the static
 * PlaylistPortal.portals list. All methods are synchronized, so calls on one instance never overlap.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Vector;

public final class ServerDatabase {

    /**
     * Filled by the first getInstance call and then reused, so the context passed to any later
     * call is ignored.
     */
    public static ServerDatabase instance;
    public SQLiteDatabase database = null;
    public final Context context;

    public ServerDatabase(Context context){
        this.context=context;
    }

    public static ServerDatabase getInstance(Context context){
        if(instance==null){
            instance=new ServerDatabase(context);
        }
        return instance;
    }

    // On first run creates the tables and five empty portal slots.
    public synchronized boolean openDatabase() {
        File databaseStorageFile;
        // A null or closed handle is reopened here, so a database closed elsewhere comes back on
        // the next call instead of failing.
        if (this.database == null || !this.database.isOpen()) {
            databaseStorageFile = new File(context.getFilesDir(),"bsmarttv12.db");
            // The existence test has to run before openOrCreateDatabase, because that call creates
            // the file, and afterwards a fresh database could no longer be told apart from an
            // existing one.
            if(!databaseStorageFile.exists()) {
                this.database = SQLiteDatabase.openOrCreateDatabase(databaseStorageFile, null);
                this.database.execSQL("CREATE TABLE IF NOT EXISTS main.serversplayer (pk_id INTEGER PRIMARY KEY NOT NULL , server VARCHAR(100) NOT NULL, servername VARCHAR(100) NOT NULL, mac VARCHAR(50), user VARCHAR(100), password VARCHAR(100), use_credential INTEGER, is_active INTEGER )");
                this.database.execSQL("CREATE TABLE IF NOT EXISTS main.channelsplayer (pk_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , server_id INTEGER NOT NULL, channel VARCHAR(100) NOT NULL )");
                // Seeded slots have an empty server column, so getActiveServers, getServerEntries
                // and getServerUrls skip them until updateServer stores a URL, while getServerIds
                // and getAllServers still report all five.
                this.database.execSQL("INSERT INTO main.serversplayer (pk_id, server,servername, mac, user, password, use_credential, is_active) VALUES(1,'','PORTAL', '', '', '', 0, 0)");
                this.database.execSQL("INSERT INTO main.serversplayer (pk_id, server,servername, mac, user, password, use_credential, is_active) VALUES(2,'','PORTAL', '', '', '', 0, 0)");
                this.database.execSQL("INSERT INTO main.serversplayer (pk_id, server,servername, mac, user, password, use_credential, is_active) VALUES(3,'','PORTAL', '', '', '', 0, 0)");
                this.database.execSQL("INSERT INTO main.serversplayer (pk_id, server,servername, mac, user, password, use_credential, is_active) VALUES(4,'','PORTAL', '', '', '', 0, 0)");
                this.database.execSQL("INSERT INTO main.serversplayer (pk_id, server,servername, mac, user, password, use_credential, is_active) VALUES(5,'','PORTAL', '', '', '', 0, 0)");
            } else {
                this.database = SQLiteDatabase.openOrCreateDatabase(databaseStorageFile, null);
            }
        }
        // When this is false the callers skip their query and return an empty vector, or null in
        // getAllServers.
        return this.database != null && this.database.isOpen();
    }

    /**
     * One vector is reused for every getServerIds call and cleared first, so a result held by a
     * caller is emptied and refilled by the next call.
     */
    public final Vector serverIds = new Vector();
    public synchronized Vector getServerIds() {
        this.serverIds.clear();
        if (this.openDatabase()) {
            Cursor resourcesCursor = this.database.rawQuery("SELECT * FROM main.serversplayer", null);
            while (resourcesCursor.moveToNext()) {
                // Every row is counted whatever its server column holds; on a freshly seeded file
                // this yields 1, 2, 3, 4, 5.
                serverIds.add(resourcesCursor.getInt(resourcesCursor.getColumnIndex("pk_id")));
            }
            resourcesCursor.close();
        }
        return serverIds;
    }

    public synchronized Vector getActiveServers() {
        // Clears the shared servers vector even when the database cannot be opened, so the caller
        // then gets it back empty.
        this.servers.clear();
        if (this.openDatabase()) {
            Cursor resourcesCursor = this.database.rawQuery("SELECT * FROM main.serversplayer", null);
            while (resourcesCursor.moveToNext()) {
                int pk_id = resourcesCursor.getInt(resourcesCursor.getColumnIndex("pk_id"));
                String server = resourcesCursor.getString(resourcesCursor.getColumnIndex("server"));
                String servername = resourcesCursor.getString(resourcesCursor.getColumnIndex("servername"));
                String user = resourcesCursor.getString(resourcesCursor.getColumnIndex("user"));
                String password = resourcesCursor.getString(resourcesCursor.getColumnIndex("password"));
                int use_cedential  = resourcesCursor.getInt(resourcesCursor.getColumnIndex("use_credential"));
                int is_active  = resourcesCursor.getInt(resourcesCursor.getColumnIndex("is_active"));
                String macadres = resourcesCursor.getString(resourcesCursor.getColumnIndex("mac"));
                PlaylistPortal serverData = new PlaylistPortal(pk_id, server, servername, macadres);
                // Credentials are copied only when both user and password are non-empty, and
                // use_credential counts only inside that branch, so a row with use_credential 1
                // but an empty password gives useCredential false.
                if (!user.isEmpty() && !password.isEmpty()) {
                    serverData.user = user;
                    serverData.password = password;
                    if( use_cedential != 0 ) {
                        serverData.useCredential = true;
                    }
                }
                // is_active only sets the flag on the entry and does not filter; the non-empty
                // server test below decides what is returned.
                if (is_active != 0) {
                    serverData.active = true;
                }
                // Example: on a seeded file where only slot 2 has been given a URL, the returned
                // vector holds the single entry with id 2.
                if (!server.isEmpty()) {
                    servers.add(serverData);
                }
             }
            resourcesCursor.close();
        }
        return servers;
    }

    /**
     * Backs getActiveServers; the same object is returned each time and refilled on every call.
     */
    public final Vector servers = new Vector();
    public synchronized Vector getAllServers() {
        Vector allServers = new Vector();
        // PlaylistPortal.portals is static and guarded by its own lock, not this object's; it is
        // cleared before the open, so a failed open leaves it empty while null is returned.
        synchronized (PlaylistPortal.portals) {
            PlaylistPortal.portals.clear();
        }
        if (this.openDatabase()) {
            Cursor resourcesCursor = this.database.rawQuery("SELECT * FROM main.serversplayer", null);
            while (resourcesCursor.moveToNext()) {
                int pkId = resourcesCursor.getInt(resourcesCursor.getColumnIndex("pk_id"));
                String server = resourcesCursor.getString(resourcesCursor.getColumnIndex("server"));
                String servername = resourcesCursor.getString(resourcesCursor.getColumnIndex("servername"));
                String user = resourcesCursor.getString(resourcesCursor.getColumnIndex("user"));
                String password = resourcesCursor.getString(resourcesCursor.getColumnIndex("password"));
                int use_cedential  = resourcesCursor.getInt(resourcesCursor.getColumnIndex("use_credential"));
                int is_active  = resourcesCursor.getInt(resourcesCursor.getColumnIndex("is_active"));
                String macadres = resourcesCursor.getString(resourcesCursor.getColumnIndex("mac"));
                PlaylistPortal serverData = new PlaylistPortal(pkId, server, servername, macadres);
                if (!user.isEmpty() && !password.isEmpty()) {
                    serverData.user = user;
                    serverData.password = password;
                    if( use_cedential != 0 ) {
                        serverData.useCredential = true;
                    }
                }
                if (is_active != 0) {
                    serverData.active = true;
                }
                // Unlike getActiveServers, no row is filtered out, so the five seeded slots appear
                // even when empty.
                allServers.add(serverData);
                synchronized (PlaylistPortal.portals) {
                    PlaylistPortal.portals.add(serverData);
                }
            }
            resourcesCursor.close();
            // A new vector is built on each call, so later calls do not alter a returned result.
            return allServers;
        }
        return null;
    }

    public synchronized void deactivateAll() {
        if(this.openDatabase()) {
            Cursor cursor;
            // The for header does the work: each successful moveToNext is followed by
            // deactivateServer for that row's pk_id, and the nested synchronized and openDatabase
            // calls are allowed because Java monitors are reentrant.
            for (cursor = this.database.rawQuery("SELECT * FROM main.serversplayer", null); cursor.moveToNext(); this.deactivateServer(cursor.getInt(cursor.getColumnIndex("pk_id")))) {
            }
            cursor.close();
        }
    }

    public synchronized void deactivateServer(int id) {
        if(this.openDatabase()) {
            // Only is_active is cleared; server, name, credentials and mac stay in the row, and an
            // id with no row changes nothing.
            this.database.execSQL("UPDATE main.serversplayer SET is_active=0 " + " WHERE pk_id=" + id);
        }
    }

    public synchronized void updateServer(int id, String url, String server_name, String mac, String user, String password, int credential, int isActive) {
        if(this.openDatabase()) {
            // Overwrites every column of slot id: the five texts are bound as parameters while
            // credential, isActive and id are joined into the SQL as integers. String.valueOf
            // turns a null argument into the text null, so that word is stored rather than SQL
            // NULL.
            this.database.execSQL("UPDATE main.serversplayer SET server=?,servername=?,mac=?,user=?,password=?,use_credential="+credential+",is_active="+isActive+" " + " WHERE pk_id=" + id,
                    new Object[]{String.valueOf(url), String.valueOf(server_name), String.valueOf(mac), String.valueOf(user), String.valueOf(password)});
        }
    }

    public synchronized void addServer(int id, String mac) {
        if(this.openDatabase()) {
            // Adds a slot with the given id and mac, an empty server and name, and both flags 0;
            // an id already in use breaks the primary key and execSQL throws.
            this.database.execSQL("INSERT INTO main.serversplayer (pk_id, server,servername, mac, user, password, use_credential, is_active) VALUES(?,'','',?,'','', 0 , 0 )",
                    new Object[]{id, String.valueOf(mac)});
        }
    }

    public synchronized Vector getServerUrls() {
        // A new vector per call, holding the raw server column of each row whose server is
        // non-empty, in cursor order.
        Vector server = new Vector();
        server.clear();
        if(this.openDatabase()) {
            Cursor resourcesCursor = this.database.rawQuery("SELECT * FROM main.serversplayer", null);
            while (resourcesCursor.moveToNext()) {
                String url = resourcesCursor.getString(resourcesCursor.getColumnIndex("server"));
                if (!url.isEmpty()){
                    server.add(url);
                }
            }
            resourcesCursor.close();
        }
        return server;
    }

    public synchronized Vector getServerEntries() {
        // Cleared before the database is opened, so if opening fails PlaylistPortal.portals stays
        // empty and an empty vector is returned.
        synchronized (PlaylistPortal.portals) {
            PlaylistPortal.portals.clear();
        }
        Vector server = new Vector();
        server.clear();
        if(this.openDatabase()) {
            Cursor resourcesCursor = this.database.rawQuery("SELECT * FROM main.serversplayer", null);
            while (resourcesCursor.moveToNext()) {
                int pkId = resourcesCursor.getInt(resourcesCursor.getColumnIndex("pk_id"));
                String url = resourcesCursor.getString(resourcesCursor.getColumnIndex("server"));
                String name = resourcesCursor.getString(resourcesCursor.getColumnIndex("servername"));
                String user = resourcesCursor.getString(resourcesCursor.getColumnIndex("user"));
                String password = resourcesCursor.getString(resourcesCursor.getColumnIndex("password"));
                int use_cedential  = resourcesCursor.getInt(resourcesCursor.getColumnIndex("use_credential"));
                int is_active  = resourcesCursor.getInt(resourcesCursor.getColumnIndex("is_active"));
                String macadres = resourcesCursor.getString(resourcesCursor.getColumnIndex("mac"));

                PlaylistPortal serverData = new PlaylistPortal(pkId, url, name, macadres);
                if (!user.isEmpty() && !password.isEmpty()) {
                    serverData.user = user;
                    serverData.password = password;
                    if ( use_cedential != 0 ) {
                        serverData.useCredential = true;
                    }
                }
                if (is_active != 0) {
                    serverData.active = true;
                }
                // Every row goes into PlaylistPortal.portals but only rows with a URL into the
                // result; with only slot 3 filled on a seeded file, entries holds five entries and
                // the result one.
                synchronized (PlaylistPortal.portals) {
                    PlaylistPortal.portals.add(serverData);
                }
                if (!url.isEmpty()) {
                    server.add(serverData);
                }
            }
            resourcesCursor.close();
        }
        return server;
    }
}
