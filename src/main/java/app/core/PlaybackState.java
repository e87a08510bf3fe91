package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The season and episode last played of each series, by series name, so the series screens can
 * resume it. The kind is the screen family that opened it; all share one database.
 */
public class PlaybackState extends SQLiteOpenHelper {
    public final int kind;

    public PlaybackState(Context context, int kind) {
        super(context, "f2seriesresume.db", null, 1);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS resume (name TEXT PRIMARY KEY, season TEXT, episode TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens (and if needed creates) the database. */
    public void refresh() {
        getWritableDatabase();
    }

    public void start() {
        refresh();
    }

    public boolean exists(String name) {
        Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM resume WHERE name = ?", new String[]{name});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public void insert(String name, String season, String episode) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("season", season);
        values.put("episode", episode);
        getWritableDatabase().insertWithOnConflict("resume", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(String name, String season, String episode) {
        ContentValues values = new ContentValues();
        values.put("season", season);
        values.put("episode", episode);
        getWritableDatabase().update("resume", values, "name = ?", new String[]{name});
    }

    String column(String column, String name) {
        Cursor c = getReadableDatabase().rawQuery("SELECT " + column + " FROM resume WHERE name = ?", new String[]{name});
        try {
            return c.moveToFirst() ? c.getString(0) : "";
        } finally {
            c.close();
        }
    }

    /** The season last played of the series, "" when none. */
    public String getSeason(String name) {
        return column("season", name);
    }

    /** The episode last played of the series, "" when none. */
    public String getEpisode(String name) {
        return column("episode", name);
    }

    public String seasonOf(String name) {
        return getSeason(name);
    }

    public String lastSeason(String name) {
        return getSeason(name);
    }

    public String getSavedSeason(String name) {
        return getSeason(name);
    }

    public String getResumeSeason(String name) {
        return getSeason(name);
    }

    public String getLastSeasonKey(String name) {
        return getSeason(name);
    }

    public String firstKeyPart(String name) {
        return getSeason(name);
    }

    public String episodeOf(String name) {
        return getEpisode(name);
    }

    public String lastEpisode(String name) {
        return getEpisode(name);
    }

    public String getSavedEpisode(String name) {
        return getEpisode(name);
    }

    public String getResumeEpisode(String name) {
        return getEpisode(name);
    }

    public String getLastEpisodeKey(String name) {
        return getEpisode(name);
    }

    public String secondKeyPart(String name) {
        return getEpisode(name);
    }
}
